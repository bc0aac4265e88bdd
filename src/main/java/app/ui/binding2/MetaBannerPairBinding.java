/*
 * Binds two MetaInfoBannerViews, each from its own Notice, with one shared events handler. Each
 * variable has its own dirty bit. executeBindings gives each banner a mask made of its data bit,
 * the events bit and the invalidate bit, so setting one banner's data leaves the other banner
 * alone.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.alerts.Notice;
import binding.LifecycleOwnerWrapper;
import app.caldenia.MetaInfoBannerBindingKt;

import com.tv5.android.ui.MetaInfoBannerView;

public class MetaBannerPairBinding extends MetaInfoBannersBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Both banners come from the three-slot array without any id mapping.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  public MetaBannerPairBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private MetaBannerPairBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MetaInfoBannerView) bindings[1]
        , (MetaInfoBannerView) bindings[2]
        );
    this.firstBanner.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.secondBanner.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 3 (0x8) is in both 0xe and 0xd, so a full invalidate rebinds both banners.
      mDirtyFlags = 8;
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
    // Id 16 feeds the second banner, id 5 the first and id 11 the events; any other id returns
    // false.
    if (16 == variableId) {
      setSecondBannerData((Notice) variable);
    }
    else if (5 == variableId) {
      setFirstBannerData((Notice) variable);
    }
    else if (11 == variableId) {
      setEvents((LifecycleOwnerWrapper) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSecondBannerData(Notice SecondBannerData) {
    this.mSecondBannerData = SecondBannerData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  @Override
  public void setFirstBannerData(Notice FirstBannerData) {
    this.mFirstBannerData = FirstBannerData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setEvents(LifecycleOwnerWrapper events) {
    this.mEvents = events;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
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
    Notice secondBannerData = this.mSecondBannerData;
    Notice firstBannerData = this.mFirstBannerData;
    LifecycleOwnerWrapper events = this.mEvents;
    // Mask 0xe is first data (0x2), events (0x4) and invalidate (0x8); mask 0xd swaps in second
    // data (0x1). Example: setSecondBannerData alone leaves 0x1, so 0x1 & 0xe = 0 skips the first
    // banner and 0x1 & 0xd = 1 rebinds the second. setEvents gives 0x4, which rebinds both. A null
    // Notice is passed through unchanged.
    if ((dirtyFlags & 0xeL) != 0) {
      MetaInfoBannerBindingKt.bindMetaInfoBanner(this.firstBanner, firstBannerData, events);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      MetaInfoBannerBindingKt.bindMetaInfoBanner(this.secondBanner, secondBannerData, events);
    }
  }
  /* flag mapping
      flag 0 (0x1L): secondBannerData
      flag 1 (0x2L): firstBannerData
      flag 2 (0x4L): events
      flag 3 (0x8L): null
    flag mapping end*/
}
