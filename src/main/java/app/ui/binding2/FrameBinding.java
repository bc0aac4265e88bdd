/*
 * Binds a single FrameLayout root that has no bound content. setState and setCallbacks only store
 * their values in inherited fields. executeBindings only clears the dirty flags, so
 * hasPendingBindings becomes false after the first pass started by invalidateAll in the
 * constructor. setVariable maps id 10 to the ContentReference state and id 11 to the callbacks.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ContentReference;
import binding.LifecycleOwnerWrapper;

public class FrameBinding extends ContentBaseBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags;
  private final FrameLayout rootFrame;

  static
  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public FrameBinding(DataBindingComponent bindingComponent, View root)
  {
    // One view is collected by its binding tag into slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Zero observed local fields, so onFieldChange is never given anything to handle and returns
    // false.
    super(bindingComponent, root, 0);
    this.mDirtyFlags = -1L;
    this.rootFrame = ((FrameLayout)bindings[0]);
    this.rootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings()
  {
    // Clearing the bits is the only effect; no view is touched.
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
      return;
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

  /**
   * Stores the wrapper without setting a dirty bit, notifying or requesting a rebind.
   */
  public void setCallbacks(LifecycleOwnerWrapper callbacks)
  {
    this.screenState = callbacks;
  }

  public void setState(ContentReference state)
  {
    this.detailState = state;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // A value that is not a ContentReference or LifecycleOwnerWrapper under ids 10 or 11 fails its
    // cast with ClassCastException, not a false return.
    if (10 == variableId)
    {
      setState((ContentReference)variable);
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
