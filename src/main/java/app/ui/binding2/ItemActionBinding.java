/*
 * Binds an action row from an ArtworkModel. The details icon goes to the top image, the middle and
 * footer texts go to the two lower text views, and the details go to ButtonBinder on the root
 * layout. setItem and setCallbacks each OR a dirty bit, notify ids 10 or 11 and request a rebind.
 * executeBindings snapshots and clears the bits and binds all four targets when any tracked bit is
 * set. setImageLoader, variable id 15, only stores a Picasso Transformation in the inherited
 * mImageTarget field.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.icons.ImageBindings;
import app.progress.ProgressStyles;
import binding.BindingAdapters;
import binding.ButtonBinder;
import binding.LifecycleOwnerWrapper;
import com.squareup.picasso.Transformation;
import ui.ArtworkModel;
import ui.ItemDetails;
import ui.style.StyleWrapper;
import we.ButtonModel;

public class ItemActionBinding extends DividerBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Dirty bits: 1 is the item, 2 the callbacks and 8 a full rebind.
   */
  private long mDirtyFlags;
  private final ConstraintLayout rootLayout;

  static
  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemActionBinding(DataBindingComponent bindingComponent, View root)
  {
    // Four views are gathered by binding tag into slots 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slot 0 stays here as the root ConstraintLayout. Slots 1, 3 and 2 are passed to the
    // superclass in that order; the setTag calls below clear topView, middleView and bottomView.
    super(bindingComponent, root, 0, (View)bindings[1], (View)bindings[3], (View)bindings[2]);
    this.mDirtyFlags = -1L;
    this.topView.setTag(null);
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.middleView.setTag(null);
    this.bottomView.setTag(null);
    setRootTag(root);
    invalidateAll();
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
    // Mask 0xB is 1, 2 and 8. For example, setItem leaves 1, and 1 & 0xB is nonzero. invalidateAll
    // leaves 8, and 8 & 0xB is also nonzero.
    long changed = dirtyFlags & 0xBL;
    StyleWrapper footerText = null;
    StyleWrapper middleText = null;
    ItemDetails details = null;
    ButtonModel iconData = null;
    if (changed != 0L)
    {
      if (model != null)
      {
        footerText = model.getFooterText();
        middleText = model.getMiddleText();
        details = model.getDetails();
      }
      // With a null model or null details, iconData stays null and the top image is bound with
      // null.
      iconData = details != null ? details.getIconData() : null;
    }
    if (changed != 0L)
    {
      // The top view is bound as an image with the outlined small progress style as its
      // transformation argument and no scale type.
      ImageBindings.bindImageView((AppCompatImageView)this.topView, iconData, callbacks, ProgressStyles.INSTANCE.getOutlinedSmallStyle(), null);
      // ButtonBinder receives the ItemDetails itself, which may be null, rather than one of its
      // parts.
      ButtonBinder.bind(this.rootLayout, details, callbacks);
      BindingAdapters.setText((AppCompatTextView)this.middleView, middleText, callbacks);
      BindingAdapters.setText((AppCompatTextView)this.bottomView, footerText, callbacks);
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
      this.mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  public void setCallbacks(LifecycleOwnerWrapper callbacks)
  {
    this.mViewModel = callbacks;
    synchronized (this)
    {
      this.mDirtyFlags = (2L | this.mDirtyFlags);
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  /**
   * Stores the transformation only; it sets no dirty bit and requests no rebind.
   */
  public void setImageLoader(Transformation imageLoader)
  {
    this.mImageTarget = imageLoader;
  }

  public void setItem(ArtworkModel model)
  {
    this.mModel = model;
    synchronized (this)
    {
      this.mDirtyFlags = (1L | this.mDirtyFlags);
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    if (10 == variableId)
    {
      setItem((ArtworkModel)variable);
      return true;
    }
    if (11 == variableId)
    {
      setCallbacks((LifecycleOwnerWrapper)variable);
      return true;
    }
    // Variable 15 is the image loader; ids 10 and 11 are the item and the callbacks.
    if (15 == variableId)
    {
      setImageLoader((Transformation)variable);
      return true;
    }
    return false;
  }
}
