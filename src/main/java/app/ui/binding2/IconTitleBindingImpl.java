/*
 * Binds a constraint layout holding an image and a text view to a notice and a lifecycle-owner
 * wrapper. Setters record the variable, set a dirty bit and request a rebind. executeBindings then
 * reads the notice's icon and content into the image and text, and binds the root click to the
 * notice itself. No LiveData is observed, so updates come only through the setters or
 * invalidateAll.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IconTitleBindingImpl extends IconTextBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IconTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all found by tag: 0 is the root, 1 the text and 2 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IconTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because nothing is observed; slots 2 and 1 become the base class's
        // image and text views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces a full pass; together with the item and handler bits it forms the 0x7
                // mask.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 takes the notice and id 11 the handler wrapper, and a value of the wrong type fails
        // the cast with ClassCastException. Other ids return false.
        if (4 == variableId) {
            setItem((app.alerts.Notice) variable);
        }
        else if (11 == variableId) {
            setViewModel((binding.LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.alerts.Notice Item) {
        // Bit 0x1 alone is enough to pass the 0x7 mask in executeBindings, so a new notice rebinds
        // the image, click and text.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable binding.LifecycleOwnerWrapper Handler) {
        this.mViewModel = Handler;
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
        app.alerts.Notice item = mItem;
        binding.LifecycleOwnerWrapper handler = mViewModel;
        binding.BindingText itemContent = null;
        binding.ImageViewModel itemIcon = null;

        // Any bit re-reads both values. With a null item, the icon and content stay null and the
        // adapters receive null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.getContent()
                    itemContent = item.getContent();
                    // read item.getIcon()
                    itemIcon = item.getIcon();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Each adapter gets the handler; the image adapter's last two arguments are passed as
            // null.
            app.icons.ImageBindings.bindImageView(this.imageView, itemIcon, handler, null, null);
            binding.ButtonBinder.bindClick(this.mboundView0, item, handler);
            binding.BindingAdapters.bindText(this.textView, itemContent, handler);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
