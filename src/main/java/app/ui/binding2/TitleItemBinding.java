/*
 * Binds a MetaLabelItem to a row with a single text view: the whole item goes to ButtonBinder on
 * the root layout, and its meta label text goes to the text view. State sits in the
 * TitleTextBindingBase fields metaLabelItem, presenter and textView. The setters set bits 0x1 and
 * 0x2 and request a rebind, invalidateAll sets 0x4, and executeBindings clears the bits and reruns
 * both adapters when any is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;
import binding.BindingText;
import binding.ButtonBinder;
import binding.LifecycleOwnerWrapper;

import app.ui.MetaLabelItem;

public class TitleItemBinding extends TitleTextBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TitleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 2 views: the root layout at index 0 and the text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // The first full pass runs with a null item, so both adapters receive null.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 takes a MetaLabelItem and id 11 a LifecycleOwnerWrapper; any other id returns
        // false.
        if (10 == variableId) {
            setMetaLabel((MetaLabelItem) variable);
        }
        else if (11 == variableId) {
            setLifecycleOwner((LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMetaLabel(@Nullable MetaLabelItem MetaLabel) {
        // The item is stored in the base-class field metaLabelItem, which executeBindings
        // snapshots.
        this.metaLabelItem = MetaLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setLifecycleOwner(@Nullable LifecycleOwnerWrapper LifecycleOwner) {
        // The owner is stored in the base-class field presenter, which executeBindings reads.
        this.presenter = LifecycleOwner;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the same lock the setters use means that a change made
            // mid-pass still marks the next pass.
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwner = presenter;
        BindingText metaLabelBinderTextModel = null;
        MetaLabelItem metaLabel = metaLabelItem;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null item leaves the text model null; bindButton still receives the null item
                // and bindText receives null text.
                if (metaLabel != null) {
                    // read metaLabel.metaLabel
                    metaLabelBinderTextModel = metaLabel.getMetaLabel();
                }

                if ((dirtyFlags & 0x7L) != 0) {

                        // The root is given the item itself rather than its text. For example,
                        // changing only the owner sets 0x2, and both adapters rerun with the
                        // current item.
                        ButtonBinder.bindButton(this.rootLayout, metaLabel, lifecycleOwner);
                        BindingAdapters.bindText(this.textView, metaLabelBinderTextModel, lifecycleOwner);
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
