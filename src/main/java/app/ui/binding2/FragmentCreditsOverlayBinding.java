/*
 * Binds the TV player's credits overlay to the player view model's state: the next-episode and
 * credits buttons get their actions from the state's buttons. Unlike the block bindings, it keeps
 * its own dirty bits (1 for the item, 2 for the presenter, 4 for full invalidation). The view
 * fields and variables come from ButtonBarBinding2. It binds nothing until both a state and a
 * presenter exist.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.playback.PlayerViewModel;
import binding.ActionBindingAdapters;
import binding.LifecycleOwnerWrapper;
import player.DetailContent;

/**
 * The TV player's credits overlay (fragment_credits_overlay): the next-episode button, with its
 * countdown, and the button that dismisses the overlay to watch the credits.
 */
public class FragmentCreditsOverlayBinding extends ButtonBarBinding2 {

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 4.
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentCreditsOverlayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private FragmentCreditsOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root ConstraintLayout, 1 and 2 are the two buttons, and 3 and 4 are the
        // icons. The super call takes them in the order button, root, button, icon, icon.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (AppCompatButton) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            );
        this.primaryButton.setTag(null);
        this.rootLayout.setTag(null);
        this.secondaryButton.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 10 and 11 are the same ones the block bindings use for their model and owner. Any
        // other id returns false and changes nothing.
        if (10 == variableId) {
            setItem((PlayerViewModel) variable);
        } else if (11 == variableId) {
            setPresenter((LifecycleOwnerWrapper) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(PlayerViewModel item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setPresenter(LifecycleOwnerWrapper presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The state is read from the item each time bindings run. A null item and an item whose
        // state is null both skip the button binding.
        DetailContent state = item != null ? item.getState() : null;
        // The buttons are bound once both the model and the presenter are set.
        if ((dirtyFlags & 0x7L) != 0 && state != null && presenter != null) {
            ActionBindingAdapters.bindAction(this.primaryButton, state.getNextButton(), presenter);
            ActionBindingAdapters.bindAction(this.secondaryButton, state.getCreditsButton(), presenter);
        }
    }
}
