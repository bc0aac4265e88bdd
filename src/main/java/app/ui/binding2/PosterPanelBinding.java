/*
 * Binds a title row (title, subtitle, count text, icon and the ConstraintLayout root) and an
 * included layout_promotional_poster binding to an ArtworkModel and a LifecycleOwnerWrapper.
 * Setters OR 0x2 or 0x4 into mDirtyFlags and request a rebind, while invalidateAll sets 0x8 and
 * also invalidates the nested binding. executeBindings clears the bits under the lock, reads the
 * model's texts and icon and binds the row. It then forwards the model and presenter to the nested
 * loadingView and executes it last.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import we.ButtonModel;
import binding.BindingAdapters;
import binding.LifecycleOwnerWrapper;
import ca.tv5.video.R;
import app.icons.ImageBindings;
import app.promo.ui.TileLayouts;
import binding.BindingText;
import ui.ArtworkModel;

public class PosterPanelBinding extends TitleRowBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        // Six slots: the root at index 0 includes layout_promotional_poster, whose binding is
        // stored at index 5; no views are looked up by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, 
            new String[] {"layout_promotional_poster"},
            new int[] {5},
            new int[] {R.layout.layout_promotional_poster});
        viewIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;

    public PosterPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }
    private PosterPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the single observed slot, which onFieldChange treats as
        // the nested poster binding.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (ProgressTileBinding) bindings[5]
            , (TextView) bindings[1]
            );
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the nested one's container, so rebinds the nested binding requests
        // are routed here.
        setContainedBinding(this.loadingView);
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies in all three masks tested in executeBindings, so a full invalidation
            // rebinds every view and re-sends both variables to the nested binding.
            mDirtyFlags = 0x8L;
        }
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setArtworkModel((ArtworkModel) variable);
        }
        else if (11 == variableId) {
            setPlaybackState((LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArtworkModel(ArtworkModel ArtworkModel) {
        this.mViewModel = ArtworkModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setPlaybackState(LifecycleOwnerWrapper PlaybackState) {
        this.mPresenter = PlaybackState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding observes LiveData under the same owner.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPosterChanged((ProgressTileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onPosterChanged(ProgressTileBinding Poster, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Sets 0x1, which no mask in executeBindings includes, so such a change leads
                    // only to the nested binding being executed again.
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
        BindingText artworkModelCountText = null;
        BindingText artworkModelSubtitle = null;
        ButtonModel artworkModelIcon = null;
        LifecycleOwnerWrapper playbackState = mPresenter;
        BindingText artworkModelTitle = null;
        ArtworkModel artworkModel = this.mViewModel;

        // 0xe is artwork model, playback state or full invalidation; the model's caption feeds the
        // subtitle view. With no model set, the three texts and the icon stay null and the views
        // are bound with null.
        if ((dirtyFlags & 0xeL) != 0) {
                if (artworkModel != null) {
                    // read artworkModel.getSubtitle()
                    artworkModelSubtitle = artworkModel.getCaption();
                    // read artworkModel.getIcon()
                    artworkModelIcon = artworkModel.getIcon();
                    // read artworkModel.getCountText()
                    artworkModelCountText = artworkModel.getCountText();
                    // read artworkModel.getTitle()
                    artworkModelTitle = artworkModel.getTitle();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.bindText(this.titleView, artworkModelTitle, playbackState);
            ImageBindings.bindImageView(this.iconView, artworkModelIcon, playbackState, null, null);
            BindingAdapters.bindText(this.subtitleView, artworkModelSubtitle, playbackState);
            // The root layout receives the whole model, not a single property of it.
            TileLayouts.bindMetaTile(this.rootLayout, artworkModel, playbackState);
            BindingAdapters.bindText(this.countView, artworkModelCountText, playbackState);
        }
        // 0xa is model or full invalidation. Setting only the model gives 0x2, and 0x2 & 0xa is
        // nonzero while 0x2 & 0xc is zero, so the nested binding gets the new model but not the
        // presenter again.
        if ((dirtyFlags & 0xaL) != 0) {
            loadingView.setViewModel(artworkModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            loadingView.setPresenter(playbackState);
        }
        // Runs after the nested variables are set, so it binds with this pass's values.
        executeBindingsOn(loadingView);
    }

}
