/*
 * Binds a single image view, which is also the layout root, from an ImageViewModel and a
 * LifecycleOwnerWrapper. setIcon and setUiState store their value, set a dirty bit and request a
 * rebind. executeBindings clears the bits and, if any was set, calls the image binding adapter
 * with both values.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ThumbnailBinding3 extends BaseIconBinding {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        private static final SparseIntArray sViewsWithIds;
    /**
     * Bits are 0x1 for the icon, 0x2 for uiState and 0x4 for invalidateAll.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ThumbnailBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is only one slot, because the image view is the root and so fills slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ThumbnailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, so only the setters or
        // invalidateAll cause a rebind.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            );
        this.icon.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 goes to setIcon and id 11 to setUiState; any other id is rejected with false.
        if (10 == variableId) {
            setIcon((binding.ImageViewModel) variable);
        }
        else if (11 == variableId) {
            setUiState((binding.LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIcon(@Nullable binding.ImageViewModel Icon) {
        // mImageModel and mCallbacks are parent fields; the value is stored before the bit is set
        // so the next pass reads it.
        this.mImageModel = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setUiState(@Nullable binding.LifecycleOwnerWrapper UiState) {
        this.mCallbacks = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setter that runs mid-update flags another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        binding.ImageViewModel iconViewModel = this.mImageModel;
        binding.LifecycleOwnerWrapper uiState = this.mCallbacks;

        // Mask 0x7 is every bit, so any setter call or invalidation rebinds the image. Both values
        // are passed to the adapter together, whether null or not.
        if ((dirtyFlags & 0x7L) != 0) {
            app.icons.ImageBindings.bindImageView(this.icon, iconViewModel, uiState, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): uiState
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
