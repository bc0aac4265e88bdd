/*
 * Binds a media card from a ViewModelListRow and a LifecycleOwnerWrapper. The row's PlaylistModel
 * supplies title text, image, action title, a highlight flag and a StripTheme. executeBindings
 * splits the work in two: theme colours and background are reapplied only when the item changed or
 * a full rebind is pending, while text and image are rebound on any change. A highlighted playlist
 * gets the large progress style as the image transformation.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.channelpage.rows.ViewModelListRow;
import app.content.model.PlaylistModel;
import app.icons.ImageBindings;
import app.icons.PromoBindings;
import app.progress.ProgressStyles;
import app.strip.StripTheme;
import binding.ActionBindingAdapters;
import binding.ActionModel;
import binding.BindingAdapters;
import binding.BindingText;
import binding.ImageViewModel;
import binding.LifecycleOwnerWrapper;
import com.squareup.picasso.Transformation;

public class MediaCardBinding extends TextImageTextBaseBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Dirty bits: 1 is the item, 2 the callbacks and 4 a full rebind.
   */
  private long mDirtyFlags;
  private final FrameLayout frameRoot;
  private final ConstraintLayout rootLayout;

  static
  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public MediaCardBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MediaCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slots 0 and 1 stay here as frameRoot and rootLayout. Slots 3, 2 and 4 go to the superclass
    // and are cleared below as titleView, iconView and subtitleView.
    super(bindingComponent, root, 0, (AppCompatTextView)bindings[3], (ImageView)bindings[2], (AppCompatTextView)bindings[4]);
    this.mDirtyFlags = -1L;
    this.titleView.setTag(null);
    this.frameRoot = ((FrameLayout)bindings[0]);
    this.frameRoot.setTag(null);
    this.rootLayout = ((ConstraintLayout)bindings[1]);
    this.rootLayout.setTag(null);
    this.iconView.setTag(null);
    this.subtitleView.setTag(null);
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
    ViewModelListRow item = this.textInfo;
    LifecycleOwnerWrapper callbacks = this.viewModel;
    // Mask 0x7 takes any of the three bits, so a callbacks-only change still enters the extraction
    // block.
    long changed = dirtyFlags & 0x7L;
    StripTheme stripTheme = null;
    ImageViewModel imageData = null;
    ActionModel title = null;
    Transformation imageLoader = null;
    BindingText titleText = null;
    if (changed != 0L)
    {
      PlaylistModel playlist = null;
      if (item != null)
        playlist = item.getViewModel();
      // The theme is read only for bits 1 or 4. A callbacks-only change, bits 0x2, leaves
      // stripTheme null, but the theme block below is then skipped too, so the old colours remain.
      if (((dirtyFlags & 0x5L) != 0L) && (playlist != null))
        stripTheme = playlist.getMetadata();
      boolean inProgress = false;
      if (playlist != null)
      {
        imageData = playlist.getImageModel();
        inProgress = playlist.isHighlighted();
        titleText = playlist.getTitleText();
        title = playlist.getTitle();
      }
      // Records which style branch was taken for the progress state.
      if (changed != 0L)
        dirtyFlags |= inProgress ? 0x10L : 0x8L;
      // Highlighted playlists get the large progress style; others pass null, so no transformation
      // is applied.
      imageLoader = inProgress ? ProgressStyles.INSTANCE.getLargeStyle() : null;
    }
    // Mask 0x5 is 1 and 4: the item changed or invalidateAll ran.
    if ((0x5L & dirtyFlags) != 0L)
    {
      PromoBindings.applyTextColor(this.titleView, stripTheme);
      PromoBindings.applyThemeBackground(this.rootLayout, stripTheme);
      PromoBindings.applyInvertedTextColor(this.subtitleView, stripTheme);
    }
    // Mask 0x7 is any bit, so text, image and action title rebind on every change, including a
    // callbacks-only one.
    if ((dirtyFlags & 0x7L) != 0L)
    {
      BindingAdapters.setText(this.titleView, titleText, callbacks);
      ImageBindings.bindImageView(this.iconView, imageData, callbacks, imageLoader, null);
      ActionBindingAdapters.bindText(this.subtitleView, title, callbacks);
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
      this.mDirtyFlags = 4L;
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
    this.viewModel = callbacks;
    synchronized (this)
    {
      this.mDirtyFlags = (2L | this.mDirtyFlags);
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  public void setItem(ViewModelListRow item)
  {
    this.textInfo = item;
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
      setItem((ViewModelListRow)variable);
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
