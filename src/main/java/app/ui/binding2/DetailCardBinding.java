/*
 * Binds an eight-view detail card from an ArtworkModel and a LifecycleOwnerWrapper. Text, images,
 * the progress bar and the root tile are each handed to a shared adapter (BindingAdapters,
 * ImageBindings, ProgressBindings, TileLayouts). The setters store a value, OR a dirty bit, notify
 * ids 10 and 11 and request a rebind. executeBindings snapshots and clears the bits, reads the
 * model and its nested ItemDetails, and pushes everything to the views in one pass. One observed
 * local field, slot 0, is routed through onFieldChange to onChangeState.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.icons.ImageBindings;
import app.icons.ProgressBindings;
import app.promo.ui.TileLayouts;
import binding.BindingAdapters;
import binding.LifecycleOwnerWrapper;
import binding.VisibilityState;
import ui.ArtworkModel;
import ui.ImageModel;
import ui.ItemDetails;
import ui.style.StyleWrapper;
import we.ButtonModel;

public class DetailCardBinding extends ProgressItemBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Dirty bits: 1 marks the observed state object, 2 the model, 4 the callbacks, and 8 a full
   * rebind from invalidateAll.
   */
  private long mDirtyFlags;
  private final ConstraintLayout rootLayout;
  private final ImageView imageView;

  static
  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public DetailCardBinding(DataBindingComponent bindingComponent, View root)
  {
    // mapBindings collects eight views by binding tag into slots 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DetailCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slots 0 and 3 stay here as rootLayout and imageView; slots 2, 6, 1, 7, 4 and 5 go to the
    // superclass in that order, with null passed for the first argument and for the included
    // progress binding.
    super(bindingComponent, root, 1, null, (AppCompatTextView)bindings[2], (View)bindings[6], (AppCompatImageView)bindings[1], (View)bindings[7], (ProgressItemBinding3)null, (ProgressBar)bindings[4], (View)bindings[5]);
    this.mDirtyFlags = -1L;
    this.subtitleView.setTag(null);
    this.divider.setTag(null);
    this.iconView.setTag(null);
    this.separator.setTag(null);
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.imageView = ((ImageView)bindings[3]);
    this.imageView.setTag(null);
    this.progressBar.setTag(null);
    this.footer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // Flags the included progress layout as changed.
  private boolean onChangeState(ProgressItemBinding3 state, int fieldId)
  {
    // Only field id 0 falls through to mark bit 1; any other field id returns false and leaves the
    // flags alone.
    switch (fieldId)
    {
    default:
      return false;
    case 0:
    }
    synchronized (this)
    {
      this.mDirtyFlags = (1L | this.mDirtyFlags);
      return true;
    }
  }

  public void setModel(ArtworkModel model)
  {
    this.mModel = model;
    synchronized (this)
    {
      this.mDirtyFlags = (2L | this.mDirtyFlags);
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  public void setCallbacks(LifecycleOwnerWrapper callbacks)
  {
    this.mViewModel = callbacks;
    synchronized (this)
    {
      this.mDirtyFlags = (4L | this.mDirtyFlags);
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ArtworkModel model = this.mModel;
    LifecycleOwnerWrapper callbacks = this.mViewModel;
    // Mask 0xE is 2, 4 and 8. For example, setModel leaves 2, and 2 & 0xE is nonzero, so all eight
    // views rebind. invalidateAll leaves 8, which has the same effect.
    long changed = dirtyFlags & 0xEL;
    ButtonModel leadingImage = null;
    StyleWrapper footerText = null;
    ImageModel progressData = null;
    StyleWrapper titleText = null;
    ButtonModel detailImage = null;
    ButtonModel detailIcon = null;
    StyleWrapper subtitleText = null;
    if (changed != 0L)
    {
      ItemDetails details = null;
      // A null model leaves every extracted value null, and the views are still bound with those
      // nulls.
      if (model != null)
      {
        leadingImage = model.getLeadingImage();
        footerText = model.getFooterText();
        details = model.getDetails();
        progressData = model.getProgressData();
        titleText = model.getTitleText();
      }
      // Details are read only through the model, so the subtitle, detail image and detail icon
      // stay null whenever either the model or its details is null.
      if (details != null)
      {
        detailImage = details.getImageData();
        detailIcon = details.getIconData();
        subtitleText = details.getSubtitleText();
      }
    }
    if (changed != 0L)
    {
      BindingAdapters.setText(this.subtitleView, subtitleText, callbacks);
      // divider is cast to an image view and gets the model's leading image. iconView gets the
      // details icon, scaled CENTER_INSIDE.
      ImageBindings.bindImageView((AppCompatImageView)this.divider, leadingImage, callbacks, null, null);
      ImageBindings.bindImageView(this.iconView, detailIcon, callbacks, null, ImageView.ScaleType.CENTER_INSIDE);
      // separator shows the title text, with VisibilityState.INVISIBLE passed as the hide state
      // for setTextOrHide.
      BindingAdapters.setTextOrHide((AppCompatTextView)this.separator, titleText, VisibilityState.INVISIBLE, callbacks);
      // The whole model is handed to TileLayouts for the root layout. The detail image, progress
      // data and footer text fill slots 3, 4 and 5.
      TileLayouts.bindMetaTile(this.rootLayout, model, callbacks);
      ImageBindings.bindImageView(this.imageView, detailImage, callbacks, null, null);
      ProgressBindings.bindProgress(this.progressBar, progressData, callbacks);
      BindingAdapters.setText((AppCompatTextView)this.footer, footerText, callbacks);
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L)
        return true;
      return false;
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Replaces all pending bits with 8, which alone satisfies the 0xE mask in executeBindings.
      this.mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Only local field 0, the one observed field, is forwarded. The object is cast to
    // ProgressItemBinding3 before the field id is checked.
    switch (localFieldId)
    {
    default:
      return false;
    case 0:
    }
    return onChangeState((ProgressItemBinding3)object, fieldId);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Variable 10 is the ArtworkModel and 11 is the callbacks; anything else is rejected with
    // false.
    if (10 == variableId)
    {
      setModel((ArtworkModel)variable);
      return true;
    }
    if (11 == variableId)
    {
      setCallbacks((LifecycleOwnerWrapper)variable);
      return true;
    }
    return false;
  }
}
