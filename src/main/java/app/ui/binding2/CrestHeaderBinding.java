/*
 * Binds a header layout with a title, a subtitle and a poster image from an ItemData and a
 * lifecycle wrapper. The setters record bit 1 for the item and bit 2 for the wrapper, and
 * invalidateAll records bit 4. executeBindings swaps the bits out under a lock and rebinds all
 * three views whenever any bit is set. A fourth image view, found by id, is handed to the base
 * class but is not bound here.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.icons.ImageBindings;
import we.ButtonModel;
import binding.BindingText;
import app.selection.ItemData;
import binding.BindingAdapters;
import binding.LifecycleOwnerWrapper;
import ui.style.StyleWrapper;

import ca.tv5.video.R;

public class CrestHeaderBinding extends TitleImageBinding {
//region GENERATED
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The crest view is matched by its id into slot 4 instead of by a binding tag, which is
        // why the constructor does not clear its tag.
        viewsWithIds.put(R.id.crest_dralanor, 4);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    /**
     * Five slots: the root at 0, the three bound views at 1 to 3, and the id-mapped image at 4.
     */
    public CrestHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds)
        );
    }

    @Override
    public void setItem(ItemData itemData) {
        this.mItem = itemData;
        synchronized (this) {
            // Set under the same lock that executeBindings uses to copy and zero the flags, so a
            // bit set during a pass is kept for the next one.
            dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setViewModel(LifecycleOwnerWrapper lifecycleOwnerWrapper) {
        this.mViewModel = lifecycleOwnerWrapper;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyflags = 0;
        synchronized (this) {
            dirtyflags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ItemData itemData = this.mItem;
        LifecycleOwnerWrapper viewModel = this.mViewModel;
        BindingText titleBinding = null;
        StyleWrapper subtitleStyleBinding = null;
        ButtonModel posterBinding = null;

        // With a null item all three bindings stay null, and the views are still bound with those
        // nulls.
        if ((dirtyflags & 0x7L) != 0) {
            if (itemData != null) {
                // itemTitle is fed from getVersionItem and itemSubtitle from getTitleItem, so
                // change these lines together with the views they feed.
                titleBinding = itemData.getVersionItem();
                posterBinding = itemData.getLogo();
                subtitleStyleBinding = itemData.getTitleItem();
            }
        }
        // Example: setViewModel gives flags 2, and 2 & 0x7 is nonzero, so all three views rebind
        // with the new wrapper and the current item values.
        if ((dirtyflags & 0x7L) != 0) {
            // bind itemTitle
            BindingAdapters.bindText(itemTitle, titleBinding, viewModel);
            // bind itemSubtitle
            BindingAdapters.bindText(itemSubtitle, subtitleStyleBinding, viewModel);
            // bind posterImage
            ImageBindings.bindImageView(posterImage, posterBinding, viewModel, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 4, which alone still meets the 0x7 mask, so a full
            // rebind follows.
            this.dirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields, so there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 10 and 11 match the notifyPropertyChanged calls in setItem and setViewModel; any
        // other id returns false.
        if (10 == variableId) {
            setItem((ItemData) variable);
        }
        else if (11 == variableId) {
            setViewModel((LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private CrestHeaderBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[3],
                (TextView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[4]
        );

        // Clears the tags mapBindings used to find the bound views. setRootTag then attaches this
        // binding to the root, and invalidateAll queues the first full pass.
        itemTitle.setTag(null);
        itemSubtitle.setTag(null);
        posterImage.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    //endregion
}
