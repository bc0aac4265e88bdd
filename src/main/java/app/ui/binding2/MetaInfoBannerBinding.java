/*
 * Binds two banner views from a session reached through an AppViewModel. setViewModel marks bit 1,
 * setMetaInfo marks bit 2, and invalidateAll sets 4. executeBindings swaps the bits out under a
 * lock and, on any of them, walks from the model to the session to the notice and the message
 * banner. It passes each of these to the banner helper together with the lifecycle wrapper.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.alerts.MessageBanner;
import app.alerts.Notice;
import app.core.AppViewModel;
import app.caldenia.MetaInfoBannerBindingKt;
import binding.LifecycleOwnerWrapper;
import session.SessionComponent;

import com.tv5.android.ui.MetaInfoBannerView;

public class MetaInfoBannerBinding extends MetaBannerBinding {
//region GENERATED
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 4.
     */
    private long dirtyFlags = -1L;

    /**
     * Three slots: the root at 0 and the two banners at 1 and 2.
     */
    public MetaInfoBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds)
        );
    }

    @Override
    public void setMetaInfo(AppViewModel list) {
        this.mMetaInfo = list;
        synchronized (this) {
            // Bit 2 here and bit 1 in setViewModel both fall in the 0x7 mask, so either setter
            // rebinds both banners.
            dirtyFlags |= 2;
        }
        // 2 is the id that setVariable routes to this setter.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(LifecycleOwnerWrapper lifecycleOwnerWrapper) {
        this.mViewModel = lifecycleOwnerWrapper;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyflags = 0;
        synchronized (this) {
            dirtyflags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        LifecycleOwnerWrapper viewModel = this.mViewModel;
        AppViewModel list = this.mMetaInfo;
        Notice notice = null;
        MessageBanner messageBanner = null;
        SessionComponent session = null;

        // A null model leaves session null, and a null session leaves both notice and
        // messageBanner null, so bindMetaInfoBanner then receives null for both views.
        if ((dirtyflags & 0x7L) != 0) {
            if (list != null) {
                session = list.getSession();
            }
            if (session != null) {
                notice = session.getNotice();
                messageBanner = session.getMessageBanner();
            }
        }
        if ((dirtyflags & 0x7L) != 0) {
            // The first banner shows the notice and the second shows the message banner; both take
            // the same wrapper.
            MetaInfoBannerBindingKt.bindMetaInfoBanner(bannerFirst, notice, viewModel);
            MetaInfoBannerBindingKt.bindMetaInfoBanner(bannerSecond, messageBanner, viewModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 4, which alone passes the 0x7 mask.
            this.dirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields, so there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Checks id 11 before id 2; any other id returns false.
        if (11 == variableId) {
            setViewModel((LifecycleOwnerWrapper) variable);
        }
        else if (2 == variableId) {
            setMetaInfo((AppViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private MetaInfoBannerBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (MetaInfoBannerView) bindings[1],
                (MetaInfoBannerView) bindings[2]
        );

        // Clears the tags mapBindings used to find each view. setRootTag then attaches this
        // binding to the root, and invalidateAll queues the first full pass.
        bannerFirst.setTag(null);
        bannerSecond.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    //endregion
}
