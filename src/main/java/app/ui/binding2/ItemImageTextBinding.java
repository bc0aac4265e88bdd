/*
 * Binds one list item, an icon and a label in a ConstraintLayout, from an ImageMetaLabelItem and a
 * LifecycleOwnerWrapper. Each setter sets a dirty bit and requests a rebind. executeBindings then
 * reads the image model and meta label and runs all three adapters together whenever any bit of
 * 0x7 is set. Nothing is observed, so onFieldChange always returns false.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ImageMetaLabelItem;
import app.icons.ImageBindings;
import binding.BindingAdapters;
import binding.BindingText;
import binding.ButtonBinder;
import binding.ImageViewModel;
import binding.LifecycleOwnerWrapper;

public class ItemImageTextBinding extends ImageTextItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 item, 0x2 handler, 0x4 full invalidation.
     */
    private long dirtyFlags;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public ItemImageTextBinding(DataBindingComponent component, View view) {
        // Three slots: root layout at 0, icon at 1, label at 2, matching the casts in the private
        // constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }
    
    private ItemImageTextBinding(DataBindingComponent component, View view, Object[] array) {
        // Zero local fields, because no LiveData or observable is registered.
        super(component, view, 0, (AppCompatImageView)array[1], (AppCompatTextView)array[2]);
        this.dirtyFlags = -1L;
        this.iconImage.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.labelText.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    public void setItem(ImageMetaLabelItem presenter) {
        this.contentModel = presenter;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    public void setHandler(LifecycleOwnerWrapper handler) {
        this.userModel = handler;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ImageMetaLabelItem presenter = this.contentModel;
        final LifecycleOwnerWrapper handler = this.userModel;
        ImageViewModel imageViewModel = null;
        BindingText bindingText = null;
        // A null item leaves both values null, and they are still passed on below, so the icon and
        // label get null models instead of keeping stale ones.
        if ((dirtyFlags & 0x7L) != 0x0L && presenter != null) {
            imageViewModel = presenter.getImageViewModel();
            bindingText = presenter.getMetaLabel();
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            // Null progress style and final argument, unlike the channel list icon that uses the
            // small style.
            ImageBindings.bindImageView(this.iconImage, imageViewModel, handler, null, null);
            // The root layout is bound to the whole item, not only to its image or label.
            ButtonBinder.bindItem(this.rootLayout, presenter, handler);
            BindingAdapters.bindText(this.labelText, bindingText, handler);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidation bit, which mask 0x7 includes, and schedules the first
            // bind.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Ids 10 and 11 match each setter's notifyPropertyChanged; unknown ids return false.
        if (10 == variableId) {
            this.setItem((ImageMetaLabelItem)variable);
        }
        else {
            if (11 != variableId) {
                return false;
            }
            this.setHandler((LifecycleOwnerWrapper)variable);
        }
        return true;
    }
}
