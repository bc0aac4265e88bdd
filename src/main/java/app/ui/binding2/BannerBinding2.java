/*
 * Binds one banner view inside a ConstraintLayout root to a presenter and a view model. Each
 * setter stores its value, sets a dirty bit and requests a rebind. executeBindings later takes and
 * clears the bits under the lock and walks from viewModel to its session component and then to its
 * message banner, tolerating null at each step. It passes the result with the presenter to
 * bindMetaInfoBanner. The constructor maps the root's two tagged views, clears their tags and
 * calls invalidateAll so the first pass binds everything.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.AppViewModel;
import binding.LifecycleOwnerWrapper;

public class BannerBinding2 extends BannerBinding  {

    /**
     * Null tables tell mapBindings there are no included layouts or id-only views to collect.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray includedViews = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    // one bit per variable; the highest bit requests a full rebind
    private long dirtyFlags = -1;

    /**
     * Reads the flags under the same lock the setters use; the field starts at -1, so a freshly
     * built binding reports pending work.
     */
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
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Ids other than 11 and 17 leave state untouched and return false, telling the caller the
        // variable does not belong to this binding.
        if (11 == variableId) {
            setPresenter((LifecycleOwnerWrapper) object);
        }
        else if (17 == variableId) {
            setViewModel((AppViewModel) object);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable LifecycleOwnerWrapper Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AppViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        binding.LifecycleOwnerWrapper presenter = this.mPresenter;
        app.core.AppViewModel viewModel = this.mViewModel;

        app.alerts.MessageBanner viewModelSessionComponentSessionStore = null;
        session.SessionComponent viewModelSessionComponent = null;

        // Any of bits 1, 2 or 4 triggers the same reads; e.g. setViewModel leaves 2, and 2 & 0x7 =
        // 2, so the banner is rebound with the stored presenter too.
        if((dirtyFlags & 0x7L) != 0) {



                if(viewModel != null) {
                    // read viewModel.sessionComponent
                    viewModelSessionComponent = viewModel.getSession();
                }


                if(viewModelSessionComponent != null) {
                    // read viewModel.sessionComponent.sessionStore
                    viewModelSessionComponentSessionStore = viewModelSessionComponent.getMessageBanner();
                }


        }
        if((dirtyFlags & 0x7L) != 0) {

                // Runs even when the chain broke, passing null for the banner when viewModel or
                // its session component is null.
                app.caldenia.MetaInfoBannerBindingKt.bindMetaInfoBanner(this.bannerView, viewModelSessionComponentSessionStore, presenter);
        }
    }
    private BannerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tv5.android.ui.MetaInfoBannerView) bindings[1]
            );
        this.bannerView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public BannerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, includedViews));
    }

}
