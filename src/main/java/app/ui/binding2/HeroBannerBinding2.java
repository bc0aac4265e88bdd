/*
 * Binds a hero banner card from a hero model and an action handler. The setters store these into
 * inherited fields, set a dirty bit and request a rebind. executeBindings then reads logo, title,
 * badge, subtitle and description values from the model and pushes them into the crop image, two
 * image views and two text views through the shared image and text adapters. Dirty bits are read
 * and cleared under the binding's own lock, and the constructor's invalidateAll schedules one full
 * bind before any variable is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;
import binding.BindingText;
import binding.ImageViewModel;
import binding.LifecycleOwnerWrapper;
import ca.tv5.video.R;
import app.icons.ImageBindings;
import app.imageflow.TextStyles;
import app.productset.HeroModel;

import com.tv5.android.ui.CropImageView;
import com.tv5.android.ui.EllipsizingTextView;

public class HeroBannerBinding2 extends ImageCardBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The gradient, top logo and title container are found by id at slots 6, 7 and 8. The
   * constructor doesn't reset their tags, and executeBindings never writes to them.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.gradient, 6);
    sViewsWithIds.put(R.id.top_logo, 7);
    sViewsWithIds.put(R.id.title_container, 8);
  }

  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  public HeroBannerBinding2(DataBindingComponent bindingComponent, View root) {
    // Nine slots: slot 0 is the root ConstraintLayout and slots 1 to 8 are the views handed to
    // ImageCardBinding, in the order its constructor takes them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private HeroBannerBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CropImageView) bindings[1]
        , (AppCompatImageView) bindings[4]
        , (EllipsizingTextView) bindings[5]
        , (ImageView) bindings[6]
        , (AppCompatImageView) bindings[3]
        , (TextView) bindings[2]
        , (LinearLayout) bindings[8]
        , (ImageView) bindings[7]
        );
    // Only the root and the five views that executeBindings writes have their tags cleared.
    this.cropImageView.setTag(null);
    this.iconView.setTag(null);
    this.titleView.setTag(null);
    this.badgeView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Value 4 is bit 2, which no setter uses; it marks a full refresh that the 0x7 checks in
      // executeBindings pick up.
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
    // Id 10 takes a HeroModel and id 11 a LifecycleOwnerWrapper; any other id returns false and
    // leaves state unchanged.
    if (10 == variableId) {
      setHeroModel((HeroModel) variable);
    }
    else if (11 == variableId) {
      setActionHandler((LifecycleOwnerWrapper) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHeroModel(HeroModel HeroModel) {
    // Stores the model in the inherited mState field. notifyPropertyChanged(10) reports variable
    // 10 to observers of this binding, and the rebind is only scheduled here, not run.
    this.mState = HeroModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  public void setActionHandler(LifecycleOwnerWrapper actionHandler) {
    this.mHandler = actionHandler;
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
    HeroModel mState = this.mState;
    LifecycleOwnerWrapper actionHandler = this.mHandler;
    ImageViewModel iconImage = null;
    BindingText titleValue = null;
    TextStyles cropImage = null;
    ImageViewModel badgeImage = null;
    BindingText descriptionValue = null;

    // The model getters run only when some bit is dirty and the model is non-null. With a null
    // model all five locals stay null, and each view is still bound, receiving null.
    if ((dirtyFlags & 0x7L) != 0 && mState != null) {
      iconImage = mState.getLogo();
      titleValue = mState.getTitle();
      cropImage = mState.getBadge();
      badgeImage = mState.getSubtitle();
      descriptionValue = mState.getDescription();
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Every adapter call gets the same handler, and each image call passes null for its last two
      // arguments.
      ImageBindings.bindCropImage(this.cropImageView, cropImage, actionHandler, null, null);
      ImageBindings.bindImageView(this.iconView, iconImage, actionHandler, null, null);
      BindingAdapters.bindText(this.titleView, descriptionValue, actionHandler);
      ImageBindings.bindImageView(this.badgeView, badgeImage, actionHandler, null, null);
      BindingAdapters.bindText(this.subtitleView, titleValue, actionHandler);
    }
  }
  /* flag mapping
      flag 0 (0x1L): heroModel
      flag 1 (0x2L): actionHandler
      flag 2 (0x4L): null
    flag mapping end*/
}
