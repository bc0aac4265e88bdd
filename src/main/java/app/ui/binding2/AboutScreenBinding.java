/*
 * Connects an about screen layout to three inputs: a session component, a lifecycle-owner wrapper
 * used as presenter, and an about view model. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits, and each
 * bit mask picks which views are refreshed, so a change only touches the views that read it. The
 * view model's items LiveData is observed through local field slot 1, so a new list value sets its
 * own bit and flows into the RecyclerView. The included binding infoView is bound, invalidated,
 * checked for pending work and given the lifecycle owner together with this binding.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import about.AboutLinkBinder;
import about.AboutViewModel;
import app.alerts.MessageBanner;
import app.selection.ItemData;
import app.selection.AboutPage;
import session.SessionComponent;
import binding.LifecycleOwnerWrapper;

import ca.tv5.video.R;

import com.tv5.android.ui.MetaInfoBannerView;

import java.util.List;

public class AboutScreenBinding extends BannerListBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots match the seven entries mapBindings fills. The view in slot 1 holds an
        // include of item_about_footer whose binding lands in slot 4, which the constructor passes
        // on as a TitleImageBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[]{"item_about_footer"},
                new int[]{4},
                new int[]{R.layout.item_about_footer});
        // The back button and its background carry ids but no expressions, so they are found by id
        // into slots 6 and 5 rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_background, 5);
        sViewsWithIds.put(R.id.back, 6);
    }

    private final ConstraintLayout mRootLayout;
    private final LinearLayout mRootContent;
    // dirty flags: 0x1 footer, 0x2 listState.items, 0x4 presenter, 0x8 item, 0x10 listState, 0x20 invalidate all
    private long mDirtyFlags = -1L;

    public AboutScreenBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and returns seven views or included bindings,
        // indexed as sIncludes and sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AboutScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: onFieldChange uses slot 0 for the footer and
        // slot 1 for the items LiveData.
        super(bindingComponent, root, 2
                , (ImageButton) bindings[6]
                , (ImageView) bindings[5]
                , (RecyclerView) bindings[2]
                , (TitleImageBinding) bindings[4]
                , (MetaInfoBannerView) bindings[3]
        );
        // Clears the tags that mapBindings used to locate the bound views, so they don't linger on
        // the views.
        this.recyclerView.setTag(null);
        // Registering infoView as contained ties its rebind scheduling to this binding.
        setContainedBinding(this.infoView);
        this.bannerView.setTag(null);
        this.mRootLayout =
                (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mRootContent = (LinearLayout) bindings[1];
        this.mRootContent.setTag(null);
        setRootTag(root);
        // Replaces the -1 set by the field initializer with the single invalidate-all bit 0x20.
        // Every mask in executeBindings includes that bit, so the first pass binds every view.
        invalidateAll();
    }

    /**
     * Any property change of the footer (field id 0) marks bit 0x1, and returning true tells the
     * library a rebind is needed. Other field ids are ignored.
     */
    private boolean onFooterChanged(TitleImageBinding Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called when the observed items LiveData emits. Marks bit 0x2 so the next pass reads the new
     * value.
     */
    private boolean onItemsChanged(LiveData<?> items, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable SessionComponent Item) {
        // Writes the field first, marks the bit under the lock, then schedules a rebind. Several
        // requests before the next frame collapse into one executeBindings pass.
        this.session = Item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable LifecycleOwnerWrapper Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setListState(@Nullable AboutViewModel ListState) {
        this.viewModel = ListState;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes change callbacks by observable slot. Unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onFooterChanged((TitleImageBinding) object, fieldId);
            case 1:
                return onItemsChanged((LiveData<?>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter running during this pass keeps
        // its bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageBanner itemSessionStore = null;
        LiveData<?> listStateItems = null;
        AboutPage listStateRepository = null;
        ItemData listStateRepositoryItemData = null;
        LifecycleOwnerWrapper handler = presenter;
        List listStateItemsValue = null;
        SessionComponent item = session;
        AboutViewModel listState = this.viewModel;

        // 0x2c is invalidate all, presenter and item together, because the banner takes both the
        // message banner and the presenter. For example, setPresenter alone gives 0x4 & 0x2c =
        // 0x4, so the banner rebinds, while 0x4 & 0x32 = 0 leaves the list alone.
        if ((dirtyFlags & 0x2cL) != 0) {
            if (item != null) {
                // read item.sessionStore
                itemSessionStore = item.getMessageBanner();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (listState != null) {
                // read listState.items
                listStateItems = listState.getItems();
            }
            // Re-registering on every items or view-model change moves the observer to the current
            // LiveData. A null value drops the old observer for slot 1.
            updateLiveDataRegistration(1, listStateItems);

            // A null LiveData or a null value both leave the list null, and bindLinks still
            // receives it.
            if (listStateItems != null) {
                // read listState.items.value
                listStateItemsValue = (List) listStateItems.getValue();
            }
            // Repository data is reread only for invalidate all or a new view model. An items-only
            // change (0x2) skips this read, and infoView.setItem below uses the same 0x30 mask, so
            // the null left here is never pushed.
            if ((dirtyFlags & 0x30L) != 0) {
                if (listState != null) {
                    // read listState.repository
                    listStateRepository = listState.getRepository();
                }
                if (listStateRepository != null) {
                    // read listState.repository.itemData
                    listStateRepositoryItemData = listStateRepository.getAboutScreen();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            AboutLinkBinder.bindLinks(this.recyclerView, listStateItemsValue);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // infoView gets the presenter only when the presenter or everything changed.
            this.infoView.setViewModel(handler);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.infoView.setItem(listStateRepositoryItemData);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            app.caldenia.MetaInfoBannerBindingKt.bindMetaInfoBanner(this.bannerView, itemSessionStore, handler);
        }
        // Runs infoView's own pending bindings now, so the included layout updates in this pass
        // rather than on a later frame.
        executeBindingsOn(infoView);
    }

    @Override
    public boolean hasPendingBindings() {
        // There is pending work if this binding has bits set or the included infoView still has
        // work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (infoView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setPresenter((LifecycleOwnerWrapper) variable);
        } else if (2 == variableId) {
            setItem((SessionComponent) variable);
        } else if (17 == variableId) {
            setListState((AboutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only the invalidate-all bit. That is enough because
            // every mask includes 0x20.
            mDirtyFlags = 0x20L;
        }
        // Cascades to the included binding so all of its expressions rerun too.
        infoView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to infoView so LiveData in the included layout is observed with the
        // same owner. Without an owner, LiveData changes are not observed.
        infoView.setLifecycleOwner(lifecycleOwner);
    }
}
