/*
 * Binds a two-panel row from a DetailModel. The model's icon list goes into leftPanel and its info
 * list into rightPanel, each through an adapter that also receives the action handler. The setters
 * mark bits 0 and 1, invalidateAll marks bit 2, and any of the three makes executeBindings rebind
 * both panels.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;
import app.content.model.DetailModel;
import app.promo.ui.ViewBindings;

import java.util.List;

public class SectionListsBinding extends ButtonBarBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  public SectionListsBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: slot 0 is the root ConstraintLayout, and slots 1 and 2 are the two panel
    // LinearLayouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SectionListsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[1]
        );
    this.leftPanel.setTag(null);
    this.rightPanel.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 2 belongs to no setter and lies in the 0x7 mask, so it forces both panels to rebind.
      mDirtyFlags = 4;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 10 takes the DetailModel and id 11 the handler; any other id returns false.
    if (10 == variableId) {
      setSectionModel((DetailModel) variable);
    }
    else if (11 == variableId) {
      setActionHandler((LifecycleOwnerWrapper) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSectionModel(DetailModel DetailModel) {
    // The model is kept in the inherited mListener field, which executeBindings reads back.
    this.mListener = DetailModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  public void setActionHandler(LifecycleOwnerWrapper actionHandler) {
    this.mEvents = actionHandler;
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
    List sectionModelRightPanel = null;
    LifecycleOwnerWrapper actionHandler = this.mEvents;
    List sectionModelLeftPanel = null;
    DetailModel DetailModel = this.mListener;

    // With a null model both lists stay null and both adapters receive null. For example,
    // setActionHandler on a binding with no model leaves 0x2, which passes the 0x7 test and
    // rebinds both panels with null lists.
    if ((dirtyFlags & 0x7L) != 0 && DetailModel != null) {
      sectionModelRightPanel = DetailModel.getInfos();
      sectionModelLeftPanel = DetailModel.getIcons();
    }
    if ((dirtyFlags & 0x7L) != 0) {
      ViewBindings.bindIcons(this.leftPanel, sectionModelLeftPanel, actionHandler);
      ViewBindings.bindInfos(this.rightPanel, sectionModelRightPanel, actionHandler);
    }
  }
  /* flag mapping
      flag 0 (0x1L): sectionModel
      flag 1 (0x2L): actionHandler
      flag 2 (0x4L): null
    flag mapping end*/
}
