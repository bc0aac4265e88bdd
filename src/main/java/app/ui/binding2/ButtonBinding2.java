/*
 * Binds a single AppCompatButton from a ButtonViewModelAction and a LifecycleOwnerWrapper. Each
 * setter stores its value in an inherited field, ORs a dirty bit and requests a rebind. Later,
 * executeBindings takes and clears the bits under the lock and passes the view state's ActionModel
 * to ActionBindingAdapters.bindButton. setVariable routes the variable ids 10 and 11 to the two
 * setters.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.navigation4.ButtonViewModelAction;
import binding.ActionBindingAdapters;
import binding.ActionModel;
import binding.LifecycleOwnerWrapper;

public class ButtonBinding2 extends ButtonBaseBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Dirty bits: 1 means the view state changed, 2 means the callbacks changed, and 4 means
   * invalidateAll requested a full rebind.
   */
  private long mDirtyFlags;

  static
  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ButtonBinding2(DataBindingComponent bindingComponent, View root)
  {
    // mapBindings gathers one view; with no includes and no id map, it finds the button by its
    // binding tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (AppCompatButton)bindings[0]);
    // The -1 marks every bit dirty until invalidateAll, two lines below, replaces it with bit 4
    // and schedules the first bind.
    this.mDirtyFlags = -1L;
    this.actionButton.setTag(null);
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
    ButtonViewModelAction viewState = this.extraInfo;
    LifecycleOwnerWrapper callbacks = this.screenState;
    // Mask 0x7 covers all three bits, so any setter or invalidateAll triggers the button bind. For
    // example, setCallbacks gives 2, and 2 & 7 is nonzero.
    long changed = dirtyFlags & 0x7L;
    ActionModel buttonModel = null;
    // With a null view state, buttonModel stays null and bindButton still runs with it.
    if ((changed != 0L) && (viewState != null))
      buttonModel = viewState.getButtonViewModel();
    if (changed != 0L)
      ActionBindingAdapters.bindButton(this.actionButton, buttonModel, callbacks);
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
    this.screenState = callbacks;
    synchronized (this)
    {
      this.mDirtyFlags = (2L | this.mDirtyFlags);
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  public void setViewState(ButtonViewModelAction viewState)
  {
    this.extraInfo = viewState;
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
      setViewState((ButtonViewModelAction)variable);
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
