/*
 * Binds a toolbar's title and subtitle text from an ExtendedSummaryViewModel, using a
 * LifecycleOwnerWrapper as the screen state passed to the text adapter. Two views, the buttons
 * LinearLayout and the close FloatingActionButton, are located by resource id and handed to the
 * superclass unbound. setScreenState and setItemData override the superclass setters, OR dirty
 * bits, notify ids 11 and 17 and request a rebind. executeBindings clears the bits and sets both
 * texts on any change.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.productpage2.ExtendedSummaryViewModel;
import binding.BindingAdapters;
import binding.BindingText;
import binding.LifecycleOwnerWrapper;
import ca.tv5.video.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ToolbarBinding extends FabActionBaseBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Dirty bits: 1 is the screen state, 2 the item data and 4 a full rebind.
   */
  private long mDirtyFlags;
  private final ConstraintLayout rootLayout;

  static
  {
    sIncludes = null;
    // These views are found by id instead of by binding tag: R.id.buttons fills slot 3 and
    // R.id.close fills slot 4 of the five-slot array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.buttons, 3);
    sViewsWithIds.put(R.id.close, 4);
  }

  public ToolbarBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slot 0 stays here as the root layout; slots 3, 4, 2 and 1 go to the superclass. Slots 3 and
    // 4 keep their tags because they were located by id.
    super(bindingComponent, root, 0, (LinearLayout)bindings[3], (FloatingActionButton)bindings[4], (TextView)bindings[2], (TextView)bindings[1]);
    this.mDirtyFlags = -1L;
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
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
    LifecycleOwnerWrapper screenState = this.screenState;
    ExtendedSummaryViewModel itemData = this.itemData;
    // Mask 0x7 accepts any bit. For example, setItemData leaves 2, and 2 & 7 is nonzero.
    long changed = dirtyFlags & 0x7L;
    BindingText titleText = null;
    BindingText title = null;
    // With null item data, both text views are set from null values.
    if ((changed != 0L) && (itemData != null))
    {
      titleText = itemData.getTitle();
      title = itemData.getSummary();
    }
    if (changed != 0L)
    {
      BindingAdapters.setText(this.titleView, titleText, screenState);
      // The summary feeds the subtitle view, the title feeds titleView.
      BindingAdapters.setText(this.subtitleView, title, screenState);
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
      // Replaces pending bits with 4, which triggers both text binds on the next pass.
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  public void setItemData(ExtendedSummaryViewModel itemData)
  {
    this.itemData = itemData;
    synchronized (this)
    {
      this.mDirtyFlags = (2L | this.mDirtyFlags);
    }
    // The item data is announced under id 17, not 10 as in the other bindings here.
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setScreenState(LifecycleOwnerWrapper screenState)
  {
    this.screenState = screenState;
    synchronized (this)
    {
      this.mDirtyFlags = (1L | this.mDirtyFlags);
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Id 11 is the screen state and 17 the item data; other ids return false.
    if (11 == variableId)
    {
      setScreenState((LifecycleOwnerWrapper)variable);
      return true;
    }
    if (17 == variableId)
    {
      setItemData((ExtendedSummaryViewModel)variable);
      return true;
    }
    return false;
  }
}
