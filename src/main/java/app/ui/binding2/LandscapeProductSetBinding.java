/*
 * Binds a product set header that includes a nested toolbar layout. The listing model and action
 * handler set here are forwarded to the included toolbar binding, while the title text is bound
 * locally. Four dirty bits track toolbar changes, the model, the handler and a full invalidate,
 * and executeBindings uses separate masks so each target is touched only when its own input
 * changed. invalidateAll, hasPendingBindings and setLifecycleOwner also act on the toolbar, and
 * every pass ends by running the toolbar's own pending bindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import binding.BindingAdapters;
import binding.LifecycleOwnerWrapper;
import ca.tv5.video.R;
import ui.style.StyleWrapper;
import ui.ArtworkModel;

public class LandscapeProductSetBinding extends HeaderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Declares that the root (index 0) includes layout_landscape_product_set_list. Its binding
    // lands in slot 2 of the three-slot array and is cast to ImageActionBindingBase.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"layout_landscape_product_set_list"},
        new int[] {2}, new int[] {R.layout.layout_landscape_product_set_list});
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  private final TextView titleView;

  public LandscapeProductSetBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LandscapeProductSetBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1, because the toolbar is observed as local field 0, which
    // onFieldChange routes to onIncludedChanged.
    super(bindingComponent, root, 1
        , (ImageActionBindingBase) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    // Registers the toolbar as a child binding of this one.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 3 (0x8) lies in every mask in executeBindings (0xe, 0xa, 0xc), so a full invalidate
      // rebinds the title and pushes both variables to the toolbar again.
      mDirtyFlags = 8;
    }
    // The included binding keeps its own dirty state, so it must be invalidated separately.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar also counts as pending here.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (10 == variableId) {
      setListingModel((ArtworkModel) variable);
    }
    else if (11 == variableId) {
      setActionHandler((LifecycleOwnerWrapper) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setListingModel(ArtworkModel ArtworkModel) {
    this.mPresenter = ArtworkModel;
    synchronized(this) {
      // The model uses bit 1, because bit 0 is taken by toolbar field changes.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  public void setActionHandler(LifecycleOwnerWrapper actionHandler) {
    this.mEvents = actionHandler;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onIncludedChanged((ImageActionBindingBase) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 on the toolbar sets bit 0 and returns true; other ids are ignored. Bit 0 is in none
   * of the three masks, so such a change only leads to the closing executeBindingsOn(toolbar).
   */
  private boolean onIncludedChanged(ImageActionBindingBase toolbar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LifecycleOwnerWrapper actionHandler = this.mEvents;
    ArtworkModel ArtworkModel = this.mPresenter;
    StyleWrapper artworkModelTitle = null;

    if ((dirtyFlags & 0xeL) != 0 && ArtworkModel != null) {
      artworkModelTitle = ArtworkModel.getTitle();
    }
    if ((dirtyFlags & 0xeL) != 0) {
      BindingAdapters.bindText(this.titleView, artworkModelTitle, actionHandler);
    }
    // Example: after setActionHandler the flags are 0x4. Then 0x4 & 0xe = 4 rebinds the title, 0x4
    // & 0xa = 0 skips setChannelModel, and 0x4 & 0xc = 4 calls setHandler.
    if ((dirtyFlags & 0xaL) != 0) {
      this.toolbar.setChannelModel(ArtworkModel);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.toolbar.setHandler(actionHandler);
    }
    // Runs on every pass, so the toolbar's own pending bindings are flushed even when no bit here
    // was dirty.
    executeBindingsOn(toolbar);
  }
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): listingModel
      flag 2 (0x4L): actionHandler
      flag 3 (0x8L): null
    flag mapping end*/
}
