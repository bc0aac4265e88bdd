/*
 * Binds a frame and the poster image inside it to a `ChannelViewModel` and a handler. The frame
 * receives the whole model through `ButtonBinder`, and the image receives the model's picture
 * card. Both views are kept in private fields because the superclass constructor takes none. The
 * dirty bits follow the usual layout: 0x1 for the model, 0x2 for the handler and 0x4 for a full
 * rebind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.icons.ImageBindings;
import app.imageflow.SelectableImageItem;
import binding.ButtonBinder;
import binding.LifecycleOwnerWrapper;
import home.ChannelViewModel;

public class PosterFrameBinding extends SharedStateBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No views are found by id alone.
     */
    private static final android.util.SparseIntArray viewIds = null;

    private long dirtyFlags = -1;
    private final FrameLayout frameLayout;
    private final ImageView posterView;
    public PosterFrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the frame, which is the root, in slot 0 and the image in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private PosterFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives no views, so the frame and image are assigned to this class's
        // own fields below.
        super(bindingComponent, root, 0
            );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.posterView = (ImageView) bindings[1];
        this.posterView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x4, which the 0x7 checks below treat like any
                // other change.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (10 == variableId) {
                // Id 10 expects a `ChannelViewModel` and id 11 a `LifecycleOwnerWrapper`.
                setItemModel((ChannelViewModel) variable);
            }
            else if (11 == variableId) {
                setCallback((LifecycleOwnerWrapper) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setItemModel(@Nullable ChannelViewModel ItemModel) {
        // The model lives in the superclass field `mViewModel`. Setting the bit only schedules
        // work; binding happens in `executeBindings`.
        this.mViewModel = ItemModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setCallback(@Nullable LifecycleOwnerWrapper Callback) {
        this.mPresenter = Callback;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The mask is snapshotted and zeroed under the lock, so a setter running mid-pass
            // leaves a bit set for the next pass.
            this.dirtyFlags = 0;
        }
        ChannelViewModel viewModel = this.mViewModel;
        LifecycleOwnerWrapper presenter = this.mPresenter;
        SelectableImageItem viewModelPictureCard = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // The picture card is read only from a non-null model. Otherwise the image is bound
            // with null.
            if (viewModel != null) {
                viewModelPictureCard = viewModel.getPictureCard();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The frame gets the model itself, even when it is null, not just the picture card.
            ButtonBinder.bindButtonWithActionFlow(this.frameLayout, viewModel, presenter);
            ImageBindings.bindImageView(this.posterView, viewModelPictureCard, presenter, null, null);
        }
    }
}
