/*
 * Binds a row with a title, icon, subtitle and count, plus an included poster layout, to an
 * `ArtworkModel` and a handler. The included layout has its own binding. This class forwards
 * `invalidateAll`, `hasPendingBindings` and the lifecycle owner to it, passes it the model and
 * handler, and executes it at the end of every pass. The bits are 0x1 for a change reported by the
 * included binding, 0x2 for the model, 0x4 for the handler and 0x8 for a full rebind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.tv5.video.R;

import app.icons.ImageBindings;
import binding.BindingAdapters;
import binding.LifecycleOwnerWrapper;
import we.ButtonModel;
import ui.ArtworkModel;
import ui.style.StyleWrapper;

public class PromotionalBinding extends TitleRowBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIds;
    static {
        // There are six slots. The included poster layout sits inside the view in slot 0, and its
        // binding is stored in slot 5.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0
            , new String[] {"layout_promotional_poster"}
            , new int[] {5}
            , new int[] {R.layout.layout_promotional_poster});
        viewIds = null;
    }

    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    public PromotionalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private PromotionalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 is the number of observed local fields. The included binding is that field,
        // with local id 0, which `onFieldChange` checks.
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
        // Registers this binding as the container of the included one instead of clearing a view
        // tag.
        setContainedBinding(this.loadingView);
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0, which stands for any property of the included binding, sets 0x1 and returns
     * true. Other ids return false and mark nothing.
     */
    private boolean onChildChanged(ProgressTileBinding child0, int childChanged0) {
        // 0 means any property of the included binding changed
        if (childChanged0 == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x8, which lies inside all three masks used later (0xe, 0xa and 0xc), so
                // every step of the pass runs.
                dirtyFlags = 0x8L;
        }
        // Invalidates the included binding as well, so both layers rebind fully.
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work is reported as pending if the included binding still has unbound changes, even when
        // this binding's own mask is zero.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed. Any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChildChanged((ProgressTileBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner so the included binding follows the same owner.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        synchronized(this) {
            // The model bit here is 0x2, not 0x1, because 0x1 is reserved for changes reported by
            // the included binding.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setCallback(@Nullable LifecycleOwnerWrapper Callback) {
        this.mPresenter = Callback;
        synchronized(this) {
            // Sets the handler bit, 0x4.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArtworkModel viewModel = this.mViewModel;
        LifecycleOwnerWrapper presenter = this.mPresenter;
        StyleWrapper viewModelSubtitle = null;
        ButtonModel viewModelIcon = null;
        StyleWrapper viewModelCount = null;
        StyleWrapper viewModelTitle = null;

        // The mask 0xe covers 0x2, 0x4 and 0x8, so a change to the model, the handler or a full
        // rebind refreshes the four texts and icon. A child-only change (0x1) skips them.
        if ((dirtyFlags & 0xeL) != 0 && viewModel != null) {
            viewModelSubtitle = viewModel.getCaption();
            viewModelIcon = viewModel.getImage();
            viewModelCount = viewModel.getLabel();
            viewModelTitle = viewModel.getTitle();
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.bindText(this.titleView, viewModelTitle, presenter);
            ImageBindings.bindImageView(this.iconView, viewModelIcon, presenter, null, null);
            BindingAdapters.bindText(this.subtitleView, viewModelSubtitle, presenter);
            BindingAdapters.bindText(this.countView, viewModelCount, presenter);
        }
        // The mask 0xa covers the model and full-rebind bits. A change to the handler alone (0x4)
        // does not push the model down again.
        if ((dirtyFlags & 0xaL) != 0) {
            this.loadingView.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The mask 0xc covers the handler and full-rebind bits. A change to the model alone
            // (0x2) does not push the handler down.
            this.loadingView.setPresenter(presenter);
        }
        // Runs on every pass, after the model and handler have been handed over, so the included
        // binding applies them in the same pass.
        executeBindingsOn(loadingView);
    }
}
