/*
 * Binds an error panel made of a title text, a subtitle text, an artwork image and an icon image.
 * Each of these is driven by its own variable plus a shared viewState. Each setter sets its own
 * bit in mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under the
 * object lock and redraws only the views whose mask matches, so changing one variable touches one
 * view, while a viewState change or invalidateAll redraws all four.
 */
package app.ui.binding2;

import ca.tv5.video.R;

import binding.ActionBindingAdapters;
import binding.ActionModel;
import binding.BindingAdapters;
import binding.BindingText;
import binding.ImageViewModel;
import binding.LifecycleOwnerWrapper;
import app.icons.ImageBindings;

public class ErrorBinding extends PlayerControlsBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * error_close gets slot 5 in the mapped array even though no expression binds it, so the close
     * button can still be handed to the superclass.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.error_close, 5);
    }

    /**
     * Bits: 0x1 viewState, 0x2 duration, 0x4 primaryText, 0x8 secondaryText, 0x10 progress and
     * 0x20 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ErrorBinding(@androidx.annotation.Nullable
                        androidx.databinding.DataBindingComponent bindingComponent,
                        @androidx.annotation.NonNull
                        android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setDuration(@androidx.annotation.Nullable
                            ActionModel duration) {
        this.duration = duration;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPrimaryText(@androidx.annotation.Nullable
                               ImageViewModel primaryText) {
        this.primaryText = primaryText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setProgress(@androidx.annotation.Nullable
                            BindingText progress) {
        this.progress = progress;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSecondaryText(@androidx.annotation.Nullable
                                 ImageViewModel secondaryText) {
        this.secondaryText = secondaryText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper viewState = this.viewState;
        ActionModel duration = this.duration;
        ImageViewModel primaryText = this.primaryText;
        ImageViewModel secondaryText = this.secondaryText;
        BindingText progress = this.progress;

        // Each mask combines viewState's bit, invalidateAll's bit and one variable's bit: 0x23
        // adds duration, 0x25 primaryText, 0x29 secondaryText and 0x31 progress. Example:
        // setPrimaryText alone leaves 0x4, which matches only 0x25, so only artworkView is
        // rebound.
        if ((dirtyFlags & 0x23L) != 0) {

            ActionBindingAdapters.bindText(this.titleView, duration, viewState);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Elsewhere in this package the last argument carries a scale type; both trailing
            // arguments are null here.
            ImageBindings.bindImageView(this.artworkView, primaryText, viewState, null, null);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            ImageBindings.bindImageView(this.iconView, secondaryText, viewState, null, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            BindingAdapters.bindText(this.subtitleView, progress, viewState);
        }
    }

    @Override
    public void setViewState(@androidx.annotation.Nullable
                             LifecycleOwnerWrapper viewState) {
        this.viewState = viewState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the flags rather than ORing them: 0x20 alone matches every mask in
            // executeBindings, so the next pass redraws all four views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // No observable fields are tracked (count 0 in the constructor), so no change is handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable) {
        boolean variableSet = true;
        // The ids match the ones each setter passes to notifyPropertyChanged: 11 for viewState, 1
        // for duration, 3 for primaryText, 8 for secondaryText and 6 for progress. An unknown id
        // returns false.
        if (11 == variableId) {
            setViewState((LifecycleOwnerWrapper) variable);
        } else if (1 == variableId) {
            setDuration((ActionModel) variable);
        } else if (3 == variableId) {
            setPrimaryText((ImageViewModel) variable);
        } else if (8 == variableId) {
            setSecondaryText((ImageViewModel) variable);
        } else if (6 == variableId) {
            setProgress((BindingText) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Views come from fixed array positions: 0 is the root ConstraintLayout, 1 and 2 are the
        // images, 3 and 4 are the texts and 5 is the close button. Every view except the close
        // button has its tag cleared, and invalidateAll then schedules the first full bind.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageButton) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.artworkView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
