/*
 * Binds a title row from a TitleItem: its title text goes to the text view and its header logo to
 * the image view, with the LifecycleOwnerWrapper passed to both adapters. setItem and setCallbacks
 * OR their dirty bits, notify ids 10 and 11 and request a rebind. executeBindings takes and clears
 * the bits under the lock and rebinds both views on any change.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.icons.ImageBindings;
import app.selection.TitleItem;
import binding.BindingAdapters;
import binding.BindingText;
import binding.ImageViewModel;
import binding.LifecycleOwnerWrapper;

public class TitleRowBinding2 extends TitleImageBaseBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Dirty bits: 1 is the item, 2 the callbacks and 4 a full rebind.
   */
  private long mDirtyFlags;
  private final ConstraintLayout rootLayout;

  static
  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public TitleRowBinding2(DataBindingComponent bindingComponent, View root)
  {
    // Three views are collected by binding tag into slots 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TitleRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slot 1 goes to the superclass as the text view and slot 2 as the image view; slot 0 is the
    // root layout kept here.
    super(bindingComponent, root, 0, (TextView)bindings[1], (ImageView)bindings[2]);
    this.mDirtyFlags = -1L;
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.posterView.setTag(null);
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
    TitleItem item = this.item;
    LifecycleOwnerWrapper callbacks = this.viewModel;
    // Mask 0x7 means any bit rebinds both views. For example, setCallbacks leaves 2, and 2 & 7 is
    // nonzero.
    long changed = dirtyFlags & 0x7L;
    BindingText title = null;
    ImageViewModel imageData = null;
    // A null item binds both views with null title and null logo.
    if ((changed != 0L) && (item != null))
    {
      title = item.getTitle();
      imageData = item.getHeaderLogo();
    }
    if (changed != 0L)
    {
      BindingAdapters.setText(this.titleView, title, callbacks);
      ImageBindings.bindImageView(this.posterView, imageData, callbacks, null, null);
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
      // Overwrites any pending bits with 4, which alone covers the whole 0x7 mask.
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

  public void setItem(TitleItem item)
  {
    this.item = item;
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
    // Id 10 takes a TitleItem and 11 a LifecycleOwnerWrapper; any other id returns false.
    if (10 == variableId)
    {
      setItem((TitleItem)variable);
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
