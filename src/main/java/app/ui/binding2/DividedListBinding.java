/*
 * Binds a divided list panel from two variables, a product-set model and an action handler. They
 * arrive through setVariable or the typed setters, and each setter marks a dirty bit and asks for
 * a rebind. executeBindings later copies the model's info and action text and image lists into two
 * LinearLayout strips and two TextViews. mDirtyFlags is guarded by synchronizing on the binding,
 * and executeBindings copies and clears it under that lock, so bits set afterwards survive for the
 * next pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;
import binding.BindingText;
import binding.LifecycleOwnerWrapper;
import ca.tv5.video.R;
import app.icons.ImageBindings;
import app.content.model.ProductSetModel;

import java.util.List;

public class DividedListBinding extends PanelBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the divider id to slot 5 of the six-slot array that mapBindings fills; the constructor
   * casts each slot to a fixed view type, so slot numbers and casts must agree.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.divider, 5);
  }

  /**
   * Starts at -1 (every bit set), so the object counts as pending until the constructor's
   * invalidateAll narrows it to bit 2.
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  public DividedListBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: slot 0 is the root ConstraintLayout and slots 1 to 5 are the views handed to
    // PanelBinding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DividedListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[5]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[2]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Resets the tags on the root and bound views to null once mapBindings has looked them up.
    this.rootLayout.setTag(null);
    this.infoLayout.setTag(null);
    this.infoText.setTag(null);
    this.actionLayout.setTag(null);
    this.actionText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 2 (0x4) belongs to no setter; it lies inside the 0x7 mask in executeBindings, so the
      // next pass rebinds every view even if no variable changed.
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
    // Id 10 takes the model and id 11 the handler, and any other id returns false with no state
    // change. An object of the wrong type for either id throws ClassCastException at the cast.
    if (10 == variableId) {
      setProductSetModel((ProductSetModel) variable);
    }
    else if (11 == variableId) {
      setActionHandler((LifecycleOwnerWrapper) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setProductSetModel(ProductSetModel ProductSetModel) {
    this.mItem = ProductSetModel;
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
    BindingText infoTextValue1 = null;
    ProductSetModel ProductSetModel = this.mItem;
    BindingText actionTextValue1 = null;
    LifecycleOwnerWrapper actionHandler = this.mEvents;
    List infoImages1 = null;
    List actionImages1 = null;

    // Any of bits 0 to 2 rebinds the whole panel. For example, setActionHandler alone leaves 0x2,
    // and 0x2 & 0x7 = 2, so all four views are rebound with the current model. A null model leaves
    // every value null, and the four adapter calls still run with those nulls.
    if ((dirtyFlags & 0x7L) != 0 && ProductSetModel != null) {
      infoTextValue1 = ProductSetModel.getInfoText();
      actionTextValue1 = ProductSetModel.getActionText();
      infoImages1 = ProductSetModel.getInfoImages();
      actionImages1 = ProductSetModel.getActionImages();
    }
    if ((dirtyFlags & 0x7L) != 0) {
      ImageBindings.bindImageStrip(this.infoLayout, infoImages1, actionHandler);
      BindingAdapters.bindText(this.infoText, infoTextValue1, actionHandler);
      ImageBindings.bindImageStrip(this.actionLayout, actionImages1, actionHandler);
      BindingAdapters.bindText(this.actionText, actionTextValue1, actionHandler);
    }
  }
  /* flag mapping
      flag 0 (0x1L): productSetModel
      flag 1 (0x2L): actionHandler
      flag 2 (0x4L): null
    flag mapping end*/
}
