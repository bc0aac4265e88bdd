/*
 * Binds a close-button layout to a session and a presenter. setSession and setLifecycleOwner each
 * store their value, set a dirty bit and request a rebind. executeBindings later reads the
 * session's poster and banner image models and hands them, with the presenter, to ImageBindings.
 * Bit 1 marks the presenter, bit 2 the session and bit 4 a full invalidate, and every one of them
 * leads to the same rebind of both images.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ImageViewModel;
import binding.LifecycleOwnerWrapper;
import ca.tv5.video.R;
import app.icons.ImageBindings;
import app.ads.Session;

/**
 * Binding whose item is a Session; its poster and banner images are read from it.
 */
public class CloseButtonBinding2 extends ToolbarButtonBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    
    static {
        // The two views found only by id land in slots 3 and 4 of the array mapBindings fills;
        // slots 0 to 2 hold the root and the two bound image views whose tags the constructor
        // clears.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.close_background, 3);
        VIEW_IDS.put(R.id.close, 4);
    }
    
    private final ImageView backgroundView;
    private final ImageView closeButton;
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1, with every bit set, until the constructor's call to invalidateAll replaces it
     * with 4.
     */
    private long dirtyFlags = -1L;

    public CloseButtonBinding2(DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private CloseButtonBinding2(final DataBindingComponent bindingComponent,
                                final View root,
                                final Object[] bindings) {
        // Slots 4 and 3 go to the parent, close ImageButton first and its background second; a
        // local field count of 0 means no observable fields are tracked.
        super(bindingComponent,
                root,
                0,
                (ImageButton) bindings[4]/* close */,
                (ImageView) bindings[3]/* close_background */);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings relied on to find this view.
        this.rootLayout.setTag(null);

        this.closeButton = (ImageView) bindings[1]/* closeButton */;
        this.closeButton.setTag(null);

        this.backgroundView = (ImageView) bindings[2]/* backgroundView */;
        this.backgroundView.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Requests the first pass, so both images are bound even if no variable is ever set.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // The bits are taken and cleared under the lock, so a setter called during this pass marks
        // a new rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LifecycleOwnerWrapper itemPresenter = this.mLifecycleOwner;
        Session itemItem = this.mSession;
        ImageViewModel itemItemCloseIcon = null;
        ImageViewModel itemItemBackgroundImage = null;

        // Mask 7 covers all three bits. For example, after only setSession the flags are 2, and 2
        // & 7 = 2, so both models are re-read.
        if (((dirtyFlags & 7L) != 0L)) {
            // A null session leaves both models null, and they are still passed to ImageBindings
            // below.
            if (itemItem != null) {
                // read item.posterState
                itemItemCloseIcon = itemItem.getPosterState();
                // read item.bannerState
                itemItemBackgroundImage = itemItem.getBannerState();
            }
        }

        if ((dirtyFlags & 7L) != 0L) {
            ImageBindings.bindImageView(this.closeButton, itemItemCloseIcon, itemPresenter, null, null);
            ImageBindings.bindImageView(this.backgroundView, itemItemBackgroundImage, itemPresenter, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are assigned, not ORed, so pending bits are replaced; every bit here
            // triggers the same full rebind.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId,
                               @Nullable final Object variable) {
        boolean variableSet = true;

        // Id 11 routes to the presenter setter and 17 to the session setter; any other id returns
        // false, telling the caller this layout has no such variable.
        if (11 == variableId) {
            this.setLifecycleOwner((LifecycleOwnerWrapper) variable);
        } else if (17 == variableId) {
            this.setSession((Session) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwnerWrapper presenter) {
        this.mLifecycleOwner = presenter;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Tells property-change callbacks registered on this binding about id 11, then schedules
        // the rebind.
        notifyPropertyChanged(11);
        super.requestRebind();

    }

    @Override
    public void setSession(@Nullable final Session item) {
        this.mSession = item;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
}
