/*
 * Binds a tooltip view holding an icon and a title from a TileTooltipViewModel and a
 * LifecycleOwnerWrapper. setCallbacks and setModel store their value, flag it and request a
 * rebind. executeBindings reads the model's icon and title, feeds them to the image and text
 * adapters, and then passes the whole model to the tooltip adapter on the root view.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TileTooltipBinding extends BaseTooltipBinding {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        private static final SparseIntArray sViewsWithIds;
    /**
     * The title has no field in the parent class, so this binding keeps its own reference.
     */
    @NonNull
        private final android.widget.TextView title;
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TileTooltipBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: the root tooltip at 0, the icon at 1 and the title at 2. There
        // are no includes and no views mapped by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TileTooltipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.tv5.android.ui.TileTooltipView) bindings[0]
            );
        this.icon.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        this.tooltip.setTag(null);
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
        // Id 11 goes to setCallbacks and id 17 to setModel; any other id returns false.
        if (11 == variableId) {
            setCallbacks((binding.LifecycleOwnerWrapper) variable);
        }
        else if (17 == variableId) {
            setModel((ui.TileTooltipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallbacks(@Nullable binding.LifecycleOwnerWrapper Callbacks) {
        this.mCallbacks = Callbacks;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable ui.TileTooltipViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a concurrent setter queues a
        // fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        binding.LifecycleOwnerWrapper callbacks = this.mCallbacks;
        ui.TileTooltipViewModel model = this.mModel;
        binding.ImageViewModel modelIcon = null;
        binding.BindingText modelTitle = null;

        // Mask 0x7 covers callbacks, model and invalidation, so any change reruns all three
        // adapters. With a null model the icon and title are null, and the tooltip adapter still
        // receives the null model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read TileTooltipViewModel.getIcon()
                    modelIcon = model.getIcon();
                    // read TileTooltipViewModel.getTitle()
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            app.icons.ImageBindings.bindImageView(this.icon, modelIcon, callbacks, null, null);
            binding.BindingAdapters.bind(this.title, modelTitle, callbacks);
            // This adapter runs last, after the icon and title views have been bound.
            app.caldenia.TileTooltipBindingKt.bindTooltip(this.tooltip, model, callbacks);
        }
    }
    /* flag mapping
        flag 0 (0x1L): callbacks
        flag 1 (0x2L): model
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
