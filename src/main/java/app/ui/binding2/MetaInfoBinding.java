/*
 * Binds the info screen in two groups: a banner driven by the app-wide view model's session, and
 * four text views driven by an error-page presenter. Each setter stores its value, sets one dirty
 * bit, notifies observers and requests a rebind. executeBindings takes and clears the bits and
 * reads only the branches those bits touch. The handler bit is in both masks, so a new handler
 * refreshes every bound view, while a new meta info or item state refreshes only its own branch.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.tv5.video.R;

public class MetaInfoBinding extends MetaInfoBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The scroll view is found by this id into slot 6 rather than through a binding tag, which
        // is why the constructor does not clear its tag.
        sViewsWithIds.put(R.id.scrollview, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MetaInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 banner, 2 description, 3 footer, 4 rating, 5 title and 6 scroll
        // view, as the casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MetaInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, so onFieldChange has no cases
        // and returns false.
        super(bindingComponent, root, 0
            , (com.tv5.android.ui.MetaInfoBannerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.bannerView.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with the full-rebind bit 0x8, which passes both
        // masks 0xb and 0xd.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 11, 2 and 17 select the handler, the meta info and the item state; any other id
        // returns false and changes nothing.
        if (11 == variableId) {
            setHandler((binding.LifecycleOwnerWrapper) variable);
        }
        else if (2 == variableId) {
            setMetaInfo((app.core.AppViewModel) variable);
        }
        else if (17 == variableId) {
            setItemState((app.errorpage2.ErrorPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable binding.LifecycleOwnerWrapper Handler) {
        this.handler = Handler;
            synchronized(this) {
                // Bit 0x1 is in both masks 0xb and 0xd, so a new handler rebinds the banner and
                // all four text views.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
    }
    @Override
    public void setMetaInfo(@Nullable app.core.AppViewModel MetaInfo) {
        this.metaInfoState = MetaInfo;
            synchronized(this) {
                // Bit 0x2 is only in mask 0xb, so only the banner is rebound.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
    }
    @Override
    public void setItemState(@Nullable app.errorpage2.ErrorPageViewModel ItemState) {
        this.itemState = ItemState;
            synchronized(this) {
                // Bit 0x4 is only in mask 0xd, so only the title, description, rating and footer
                // views are rebound.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under the lock, so a setter called during this pass sets bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        binding.LifecycleOwnerWrapper handler = this.handler;
        app.core.AppViewModel metaInfo = this.metaInfoState;
        app.errorpage2.ErrorPageViewModel itemState = this.itemState;

        session.SessionComponent metaInfoCoreSessionComponent = null;
        binding.ActionModel itemStatePresenterAction = null;
        binding.BindingText itemStatePresenterErrorCode = null;
        binding.BindingText itemStatePresenterRating = null;
        binding.BindingText itemStatePresenterTitle = null;
        app.errorpage.ErrorPageContract itemStatePresenter = null;
        app.alerts.Notice requestNetworkClient = null;

        // Example: flags 0x2 give 0x2 & 0xb = 0x2, so the banner branch runs, and 0x2 & 0xd = 0,
        // so the item-state reads are skipped.
        if ((dirtyFlags & 0xbL) != 0) {



                // A null meta info or null session leaves the notice null, and the banner adapter
                // is still called with that null.
                if (metaInfo != null) {
                    // read metaInfo.sessionComponent
                    metaInfoCoreSessionComponent = metaInfo.getSession();
                }


                if (metaInfoCoreSessionComponent != null) {
                    // read metaInfo.sessionComponent.networkClient
                    requestNetworkClient = metaInfoCoreSessionComponent.getNotice();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                if (itemState != null) {
                    // read itemState.presenter
                    itemStatePresenter = itemState.getPresenter();
                }


                // The rating variable is filled from getMessage and the action from getNavigation,
                // so the views do not get values whose names match theirs.
                if (itemStatePresenter != null) {
                    // read itemState.presenter.errorCode
                    itemStatePresenterErrorCode = itemStatePresenter.getErrorCode();
                    // read itemState.presenter.title
                    itemStatePresenterTitle = itemStatePresenter.getTitle();
                    // read itemState.presenter.rating
                    itemStatePresenterRating = itemStatePresenter.getMessage();
                    // read itemState.presenter.action
                    itemStatePresenterAction = itemStatePresenter.getNavigation();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

                // This runs only under 0xb, so a change to the item state alone leaves the banner
                // as it was last bound.
                app.caldenia.MetaInfoBannerBindingKt.bindMetaInfoBanner(this.bannerView, requestNetworkClient, handler);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // The title view gets the navigation action. The description gets the error code,
                // the rating view the message, and the footer the presenter's title.
                binding.ActionBindingAdapters.bindTextAction(this.titleView, itemStatePresenterAction, handler);
                // bindStyle
                binding.BindingAdapters.bindStyle(this.descriptionView, itemStatePresenterErrorCode, handler);
                // bindStyle
                binding.BindingAdapters.bindStyle(this.ratingView, itemStatePresenterRating, handler);
                // bindStyle
                binding.BindingAdapters.bindStyle(this.footerView, itemStatePresenterTitle, handler);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): metaInfo
        flag 2 (0x4L): itemState
        flag 3 (0x8L): null
    flag mapping end*/
}
