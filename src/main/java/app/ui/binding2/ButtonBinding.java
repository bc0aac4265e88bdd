/*
 * Binds a single MaterialButton, which is also the layout root, to a Selectable model and a
 * LifecycleOwnerWrapper. Each setter stores its value in an inherited field, sets a dirty bit and
 * requests a rebind: 0x1 for the model and 0x2 for the playback state, while invalidateAll sets
 * 0x4. executeBindings takes and clears the bits under the lock and, if any bit is set, passes
 * both values to ButtonBindings.bindMaterialButton.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;
import app.icons.ButtonBindings;
import app.selection.Selectable;

import com.google.android.material.button.MaterialButton;

public class ButtonBinding extends EmptyStateBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = null;
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with the
     * single 0x4 bit.
     */
    private long mDirtyFlags = -1L;
    // views
    private final MaterialButton button;

    public ButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
    }
    private ButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.button = (MaterialButton) bindings[0];
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x4 alone falls inside the 0x7 mask and so forces a
            // full bind.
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
        // Only ids 10 and 11 are accepted. Any other id returns false so the caller knows the
        // variable is not used here, and a value of the wrong type fails its cast with
        // ClassCastException.
        if (10 == variableId) {
            setButtonModel((Selectable) variable);
        }
        else if (11 == variableId) {
            setPlaybackState((LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonModel(Selectable ButtonModel) {
        this.mViewModel = ButtonModel;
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
        Selectable buttonModel = mViewModel;
        LifecycleOwnerWrapper playbackState = mPresenter;

        // 0x7 covers all three bits, so a change to either value or a full invalidation rebinds
        // the button with both current values, even if one of them is null.
        if ((dirtyFlags & 0x7L) != 0) {
            ButtonBindings.bindMaterialButton(this.button, buttonModel, playbackState);
        }
    }

}
