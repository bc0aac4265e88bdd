/*
 * Binds a row with a title, two icons, a subtitle, a progress bar and an action label to an
 * `ArtworkModel` and a handler. The setters mark dirty bits. `executeBindings` reads the model's
 * image, label, details, progress and caption, then reads the title and icon from the nested
 * details. Each part goes to its adapter with the handler, and the root layout also receives the
 * whole model through `TileLayouts`.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.icons.ImageBindings;
import app.icons.ProgressBindings;
import app.promo.ui.TileLayouts;
import binding.BindingAdapters;
import binding.LifecycleOwnerWrapper;
import binding.VisibilityState;
import we.ButtonModel;
import ui.ArtworkModel;
import ui.ItemDetails;
import ui.ImageModel;
import ui.style.StyleWrapper;

public class InfoCardBinding extends StatusItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No views are located by id alone; every bound view carries a binding tag.
     */
    private static final android.util.SparseIntArray viewIds = null;

    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    public InfoCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: the root in slot 0 and the six bound views in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private InfoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[6]
            , (ProgressBar) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        // Clears the binding tags once `mapBindings` has placed each view.
        this.titleView.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the mask to the single full-rebind bit. Because 0x4 lies inside 0x7,
                // every view is rebound on the next pass.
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
            // Id 10 carries the `ArtworkModel` and id 11 the handler. The return value tells the
            // caller whether the id was recognised here.
            if (10 == variableId) {
                setViewModel((ArtworkModel) variable);
            }
            else if (11 == variableId) {
                setCallback((LifecycleOwnerWrapper) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable ArtworkModel ViewModel) {
        this.mViewModel = ViewModel;
        // The value is marked dirty under the lock, but it is stored before that, so the pass
        // always sees the latest model.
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
            // Copying and clearing the mask together keeps concurrent setter calls from being
            // dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArtworkModel viewModel = this.mViewModel;
        LifecycleOwnerWrapper presenter = this.mPresenter;
        ButtonModel viewModelImage = null;
        StyleWrapper viewModelLabel = null;
        ItemDetails viewModelDetails = null;
        ImageModel viewModelProgress = null;
        StyleWrapper viewModelSubtitle = null;
        ButtonModel viewModelDetailsIcon = null;
        StyleWrapper viewModelDetailsTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // With a null model, every part stays null, including the details, so the next check
            // also skips.
            if (viewModel != null) {
                viewModelImage = viewModel.getImage();
                viewModelLabel = viewModel.getLabel();
                viewModelDetails = viewModel.getDetails();
                viewModelProgress = viewModel.getProgress();
                viewModelSubtitle = viewModel.getCaption();
            }
            // Details are checked on their own because a non-null model can have null details. In
            // that case the title and right icon stay null while the other parts are still bound.
            if (viewModelDetails != null) {
                viewModelDetailsIcon = viewModelDetails.getIcon();
                viewModelDetailsTitle = viewModelDetails.getTitle();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.bindText(this.titleView, viewModelDetailsTitle, presenter);
            ImageBindings.bindImageView(this.leftIcon, viewModelImage, presenter, null, null);
            // Only the right icon passes a scale type, `CENTER_INSIDE`. The left icon passes null
            // for it.
            ImageBindings.bindImageView(this.rightIcon, viewModelDetailsIcon, presenter, null, ImageView.ScaleType.CENTER_INSIDE);
            // Only the subtitle goes through `bindOptionalText`, which is given
            // `VisibilityState.INVISIBLE`.
            BindingAdapters.bindOptionalText(this.subtitleView, viewModelSubtitle, VisibilityState.INVISIBLE, presenter);
            // The root layout receives the whole model, even when it is null, rather than one of
            // its parts.
            TileLayouts.bindMetaTile(this.rootLayout, viewModel, presenter);
            ProgressBindings.bindProgress(this.progressBar, viewModelProgress, presenter);
            BindingAdapters.bindText(this.actionView, viewModelLabel, presenter);
        }
    }
}
