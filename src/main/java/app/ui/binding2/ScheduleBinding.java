/*
 * Binds a schedule header and a list from a ScheduleViewModel and a LifecycleOwnerWrapper uiState:
 * a title, a live subtitle, a themed logo and background, promo sections and a RecyclerView of
 * programs. Four LiveData values of the view model are observed as local fields 0 to 3
 * (headerTitle, items, titleLive, artwork). A change to any of them sets bit 0x1, 0x2, 0x4 or 0x8,
 * and the two setters set 0x10 and 0x20, while invalidateAll sets 0x40. On each pass
 * executeBindings reads the LiveData again and registers them again, so the observers always
 * follow the current view model. Each view then updates only when a bit it depends on is set.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import binding.ActionBindingAdapters;
import binding.ActionModel;
import binding.BindingAdapters;
import binding.BindingText;
import binding.LifecycleOwnerWrapper;
import ca.tv5.video.R;
import ui.contract.ChannelScheduleContract;
import app.icons.PromoBindings;
import app.model.NetworkRegistry;
import androidx.appcompat.content.res.AppCompatResources;
import app.schedule.ScheduleBindingsKt;
import app.schedule.ScheduleViewModel;
import app.strip.StripTheme;

import java.util.List;

public class ScheduleBinding extends RecyclerBinding {
  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  // views
  private final LinearLayoutCompat mboundView0;
  private final ImageView mboundView3;

  private long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    // The logo is located by its ID and sits in slot 6. It has no binding tag and no expression,
    // so the constructor never clears a tag on it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ca.tv5.video.R.id.logo, 6);
  }
  public ScheduleBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills 7 slots: tagged views at indexes 0 to 5 and the ID-only logo at 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 local fields, one for each observed LiveData. Each index must match the one used in
    // updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 4
        , (ImageView) bindings[6]
        , (ConstraintLayout) bindings[1]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x40 lies in every mask tested in executeBindings, so a full invalidation rebinds
            // every view and registers every LiveData again.
            mDirtyFlags = 0x40L;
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
    // Id 11 goes to setUiState and id 17 to setListViewModel. Any other id returns false.
    if (11 == variableId) {
      setUiState((LifecycleOwnerWrapper) variable);
    }
    else if (17 == variableId) {
      setListViewModel((ScheduleViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field id is the slot that executeBindings used when it registered that LiveData,
    // so case 0 is the header title, 1 the items, 2 the live title and 3 the artwork.
    switch (localFieldId) {
      case 0 :
        return onChangeListViewModelHeaderTitle((LiveData) object, fieldId);
      case 1 :
        return onChangeListViewModelItems((LiveData) object, fieldId);
      case 2 :
        return onChangeListViewModelTitleLive((LiveData) object, fieldId);
      case 3 :
        return onChangeListViewModelArtwork((LiveData) object, fieldId);
      default:
      return false;
    }
  }
  private boolean onChangeListViewModelHeaderTitle(LiveData ListViewModelHeaderTitle, int fieldId) {
    // A LiveData change arrives with field id 0. The bit only marks this value dirty, and the
    // matching block in executeBindings reads it again.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeListViewModelItems(LiveData ListViewModelItems, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeListViewModelTitleLive(LiveData ListViewModelTitleLive, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeListViewModelArtwork(LiveData ListViewModelArtwork, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  @Override
  public void setUiState(LifecycleOwnerWrapper uiState) {
    this.mUiState = uiState;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public void setListViewModel(ScheduleViewModel listViewModel) {
    // The view model is stored in the inherited mViewModel field, and executeBindings reads it
    // from there.
    this.mViewModel = listViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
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
    LifecycleOwnerWrapper uiState = mUiState;
    ScheduleViewModel listViewModel = mViewModel;
    List listViewModelItemsValue = null;
    StripTheme listViewModelArtworkValue = null;
    ActionModel listViewModelTitleLiveValue = null;
    BindingText listViewModelHeaderTitleValue = null;
    Drawable listViewModelSourceThemeLogo = null;
    Drawable listViewModelSourceThemeBackground = null;

    // 0x7f covers all seven bits, so this outer test passes whenever anything is dirty.
    if ((dirtyFlags & 0x7fL) != 0) {
        // 0x71 is the header title, uiState, the view model or invalidate-all. uiState is included
        // because the title adapter at the end shares this mask and takes uiState.
        if ((dirtyFlags & 0x71L) != 0) {
                LiveData listViewModelHeaderTitle = null;
                if (listViewModel != null) {
                    // read listViewModel.headerTitle
                    listViewModelHeaderTitle = listViewModel.getHeaderTitle();
                }
                // Registering again replaces the observer in slot 0, so a new view model's header
                // title drives future rebinds. A null value leaves that slot without a source.
                updateLiveDataRegistration(0, listViewModelHeaderTitle);

                if (listViewModelHeaderTitle != null) {
                    // read listViewModel.headerTitle.getValue()
                    listViewModelHeaderTitleValue = (BindingText) listViewModelHeaderTitle.getValue();
                }
        }
        // 0x7a joins the items (0x2) and artwork (0x8) bits, because both feed bindPromotions. A
        // change to either one reads both values again.
        if ((dirtyFlags & 0x7aL) != 0) {
                LiveData listViewModelItems = null;
                LiveData listViewModelArtwork = null;
                if (listViewModel != null) {
                    // read listViewModel.items
                    listViewModelItems = listViewModel.getPrograms();
                    // read listViewModel.artwork
                    listViewModelArtwork = listViewModel.getArtwork();
                }
                updateLiveDataRegistration(1, listViewModelItems);
                updateLiveDataRegistration(3, listViewModelArtwork);

                listViewModelItemsValue = listViewModelItems != null ? (List) listViewModelItems.getValue() : null;
                listViewModelArtworkValue = listViewModelArtwork != null ? (StripTheme) listViewModelArtwork.getValue() : null;
        }
        // 0x74 is the live title, uiState, the view model or invalidate-all, and it matches the
        // subtitle apply step at the end.
        if ((dirtyFlags & 0x74L) != 0) {
                LiveData listViewModelTitleLive = null;
                if (listViewModel != null) {
                    // read listViewModel.titleLive
                    listViewModelTitleLive = listViewModel.getTitleLive();
                }
                updateLiveDataRegistration(2, listViewModelTitleLive);

                if (listViewModelTitleLive != null) {
                    // read listViewModel.titleLive.getValue()
                    listViewModelTitleLiveValue = (ActionModel) listViewModelTitleLive.getValue();
                }
        }
        // 0x60 is only a view model change or invalidate-all. The theme comes from the model's
        // source and not from any LiveData, so LiveData updates never reload these drawables.
        if ((dirtyFlags & 0x60L) != 0) {
                ChannelScheduleContract listViewModelSource = null;
                if (listViewModel != null) {
                    // read listViewModel.source
                    listViewModelSource = listViewModel.getSource();
                }

                // the logo and gradient follow the theme of the schedule's source
                boolean listViewModelSourceThemeMain =
                        (listViewModelSource != null ? listViewModelSource.getPageTheme() : null) == NetworkRegistry.INSTANCE.getTV5();
            if((dirtyFlags & 0x60L) != 0) {
                if(listViewModelSourceThemeMain) {
                        dirtyFlags |= 0x500L;
                }
                else {
                        dirtyFlags |= 0x280L;
                }
            }

                // Each drawable is loaded with the context of the view that will show it. The
                // theme check picks between the two logo drawables and between the two gradient
                // drawables.
                listViewModelSourceThemeLogo = AppCompatResources.getDrawable(mboundView3.getContext(), listViewModelSourceThemeMain ? ca.tv5.video.R.drawable.ic_schedule_fade_logo_tv5 : ca.tv5.video.R.drawable.ic_schedule_fade_logo_unis);
                listViewModelSourceThemeBackground = AppCompatResources.getDrawable(this.rootLayout.getContext(), listViewModelSourceThemeMain ? ca.tv5.video.R.drawable.schdule_promotions_gradient_tv5 : ca.tv5.video.R.drawable.schdule_promotions_gradient_unis);
        }
    }
    // 0x70 is uiState, the view model or invalidate-all. Promo sections receive the whole model
    // and not a LiveData value, so LiveData changes alone do not re-run this adapter.
    if ((dirtyFlags & 0x70L) != 0) {
        PromoBindings.bindPromoSections(this.mboundView0, listViewModel, uiState);
    }
    if ((dirtyFlags & 0x60L) != 0) {
        // The values applied here were set in the 0x60 block above, which uses the same mask, so a
        // null drawable appears here only when the resource lookup itself returned null.
        ImageViewBindingAdapter.setImageDrawable(this.mboundView3, listViewModelSourceThemeLogo);
        ViewBindingAdapter.setBackground(this.rootLayout, listViewModelSourceThemeBackground);
    }
    if ((dirtyFlags & 0x7aL) != 0) {
        // The list and its theme are applied together, so the adapter always sees an items list
        // and artwork from the same pass. Either value may be null when the model or its LiveData
        // is null.
        ScheduleBindingsKt.bindPromotions(this.recyclerView, listViewModelItemsValue, listViewModelArtworkValue, uiState);
    }
    if ((dirtyFlags & 0x71L) != 0) {
        BindingAdapters.applyTextStyle(this.titleText, listViewModelHeaderTitleValue, uiState);
    }
    if ((dirtyFlags & 0x74L) != 0) {
        // The live subtitle updates on its own bit, 0x4, without touching the title or the list.
        ActionBindingAdapters.bindActionModel(this.subtitleText, listViewModelTitleLiveValue, uiState);
    }
  }
}
