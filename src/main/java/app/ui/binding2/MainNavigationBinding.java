/*
 * Binds the main navigation screen from an AppViewModel and a LifecycleOwnerWrapper, which arrive
 * through setVariable (ids 17 and 11) or the overridden setters. executeBindings walks from the
 * view model to its session, then to the session's message banner, and hands that banner and the
 * events to the header MetaInfoBannerView. The bottom navigation bar is only looked up by id and
 * is not bound here. Dirty bits are read and cleared under the binding's lock.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.alerts.MessageBanner;
import binding.LifecycleOwnerWrapper;
import ca.tv5.video.R;
import app.core.AppViewModel;
import app.caldenia.MetaInfoBannerBindingKt;
import session.SessionComponent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tv5.android.ui.MetaInfoBannerView;

public class MainNavigationBinding extends MainNavBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps the navigation bar id to slot 2 of the three-slot array.
    sViewsWithIds.put(R.id.navigation_bar, 2);
  }

  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  public MainNavigationBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private MainNavigationBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MetaInfoBannerView) bindings[1]
        , (BottomNavigationView) bindings[2]
        );
    this.headerBanner.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 2 is the full-refresh bit and lies inside the 0x7 mask, so the banner is rebound on
      // the first pass.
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
    // Any id other than 11 or 17 returns false without touching state.
    if (11 == variableId) {
      setEvents((LifecycleOwnerWrapper) variable);
    }
    else if (17 == variableId) {
      setViewModel((AppViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEvents(LifecycleOwnerWrapper events) {
    this.mEvents = events;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public void setViewModel(AppViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LifecycleOwnerWrapper events = this.mEvents;
    MessageBanner viewModelMessageBanner = null;
    AppViewModel viewModel = this.mViewModel;

    // A null at any step of the view model, session, banner chain leaves the banner null. For
    // example, a view model whose getSession() returns null still reaches bindMetaInfoBanner, but
    // with a null banner.
    if ((dirtyFlags & 0x7L) != 0) {
      SessionComponent viewModelSession;
      if (viewModel != null) {
        viewModelSession = viewModel.getSession();
      } else {
        viewModelSession = null;
      }
      if (viewModelSession != null) {
        viewModelMessageBanner = viewModelSession.getMessageBanner();
      }
    }
    // A change to either variable rebinds the banner, since both feed this one call.
    if ((dirtyFlags & 0x7L) != 0) {
      MetaInfoBannerBindingKt.bindMetaInfoBanner(this.headerBanner, viewModelMessageBanner, events);
    }
  }
  /* flag mapping
      flag 0 (0x1L): events
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
