/*
 * Binds an ItemData search result and a presenter into a title label and a container that shows
 * the item's list of results. The item is stored in the inherited mViewModel field. Setters mark
 * item as 0x1 and presenter as 0x2, and invalidateAll marks 0x4. Nothing is observed, so
 * executeBindings runs only after a setter or an invalidation, and its single 0x7 mask re-runs
 * both adapters on any change.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import java.util.List;

import binding.ActionBindingAdapters;
import binding.ActionModel;
import binding.LifecycleOwnerWrapper;
import searchcontract.ItemData;
import app.ui.widgets.MetaSearchResultsKt;

public class TitleListBinding extends LinearTextBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  public TitleListBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills 3 slots: the root at 0, the label at 1 and the container at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private TitleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields. The casts follow LinearTextBinding's constructor order, container first
    // and then label.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (TextView) bindings[1]
        );
    this.label.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 4L is the invalidate-all bit, which lies inside the 0x7 mask used by
            // executeBindings.
            mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 10 goes to setItem and id 11 to setPresenter. Any other id returns false, and a value of
    // the wrong type throws at the cast.
    if (10 == variableId) {
      setItem((ItemData) variable);
    }
    else if (11 == variableId) {
      setPresenter((LifecycleOwnerWrapper) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no change notification is handled here.
    switch (localFieldId) {
      default:
      return false;
    }
  }

  public void setItem(ItemData item) {
    // The item is kept in the inherited mViewModel field and not in an item field, and
    // executeBindings reads it back from mViewModel.
    this.mViewModel = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  public void setPresenter(LifecycleOwnerWrapper presenter) {
    this.mPresenter = presenter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemData item = mViewModel;
    LifecycleOwnerWrapper presenter = mPresenter;
    ActionModel itemTitle = null;
    List itemItems = null;

    // A null item leaves both the title and the list null, and those nulls still reach the
    // adapters, which then clear or hide the content.
    if ((dirtyFlags & 0x7L) != 0) {
      if (item != null) {
        itemTitle = item.getTitle();
        itemItems = item.getItems();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Both adapters take the presenter as well, which is why a presenter change alone also
      // re-runs them.
      MetaSearchResultsKt.bindMetaSearchOtherResults(this.container, itemItems, presenter);
      ActionBindingAdapters.bindActionModel(this.label, itemTitle, presenter);
    }
  }
}
