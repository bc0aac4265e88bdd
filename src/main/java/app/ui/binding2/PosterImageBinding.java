/*
 * Binds a FrameLayout root and its ImageView to a ChannelViewModel and a LifecycleOwnerWrapper.
 * The setters store the value in an inherited field, set 0x1 or 0x2 and request a rebind, while
 * invalidateAll sets 0x4. executeBindings takes and clears the bits under the lock and reads the
 * model's image when a model is present. On any bit it passes the whole model to
 * ButtonBinder.bindContainer and the image to ImageBindings.bindImageView.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ButtonBinder;
import binding.LifecycleOwnerWrapper;
import home.ChannelViewModel;
import app.icons.ImageBindings;
import app.imageflow.SelectableImageItem;

public class PosterImageBinding extends SharedStateBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout container;
    private final ImageView imageView;

    public PosterImageBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 is the root container and index 1 the image view; no views are looked
        // up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }
    private PosterImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 replaces the initial all-ones value; 0x4 lies in the 0x7 mask, so the
            // first pass binds everything.
            mDirtyFlags = 0x4L;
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
        // Only ids 10 and 11 are taken; any other id returns false.
        if (10 == variableId) {
            setPosterModel((ChannelViewModel) variable);
        }
        else if (11 == variableId) {
            setPlaybackState((LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosterModel(ChannelViewModel PosterModel) {
        this.mViewModel = PosterModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setPlaybackState(LifecycleOwnerWrapper PlaybackState) {
        this.mPresenter = PlaybackState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChannelViewModel posterModel = this.mViewModel;
        LifecycleOwnerWrapper imageViewablePlaybackState = this.mPresenter;
        // Stays null when no model is set, so the image view is then bound with a null image.
        we.ButtonModel posterModelImage = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (posterModel != null) {
                // read posterModel.getImage()
                posterModelImage = posterModel.getImage();
            }
        }
        // The container receives the model itself, null included, rather than a value derived from
        // it; the last two bindImageView arguments are always null here.
        if ((dirtyFlags & 0x7L) != 0) {
            ButtonBinder.bindContainer(this.container, posterModel, imageViewablePlaybackState);
            ImageBindings.bindImageView(this.imageView, posterModelImage, imageViewablePlaybackState, null, null);
        }
    }

}
