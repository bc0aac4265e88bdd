/*
 * Binds a content section and a lifecycle wrapper onto a list layout inherited from ListBinding2,
 * made of a RecyclerView for the section's items and a text view for its title. The two setters
 * store their values, set dirty bits and request a rebind. executeBindings clears the flags under
 * the lock and reads the title, items, metadata and content type from a non-null section. It
 * passes them to the tile-list setup and to the action-text adapter, and any dirty bit rebinds
 * both views.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SectionListBinding extends ListBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Root from slot 0, kept here because the superclass receives only the list and the text view.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 section (kept in item), 0x2 viewState, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public SectionListBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 root, 1 text view, 2 RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SectionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
              , (androidx.recyclerview.widget.RecyclerView) bindings[2]
              , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyView.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 10 and 11 select the section and the view state. Any other id returns false, and a
        // wrong type for a known id fails its cast.
        boolean variableSet = true;
        if (10 == variableId) {
            setSection((app.content.model.ContentItem) variable);
        }
        else if (11 == variableId) {
            setViewState((binding.LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSection(app.content.model.ContentItem Section) {
        // The section is stored in the inherited item field, which executeBindings reads back.
        this.item = Section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setViewState(binding.LifecycleOwnerWrapper ViewState) {
        this.presenter = ViewState;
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
        // Snapshot-and-clear under the lock, so a setter call made during binding schedules
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        app.content.model.ContentItem item = this.item;
        // viewState
        binding.LifecycleOwnerWrapper viewState = this.presenter;
        // item.getTitle()
        binding.ActionModel itemGetTitle = null;
        // item.getItems()
        java.util.List itemGetItems = null;
        // item.getTypedContent()
        app.graphql.model.TypedContent itemGetTypedContent = null;
        // item.getMetadata()
        app.strip.StripTheme itemGetMetadata = null;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // With a null section the four values stay null, so setupTileList receives a null list and
        // null metadata, and the title adapter a null model.
        if ((dirtyFlags & 0x7L) != 0) {
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                itemGetTitle = item.getTitle();
                itemGetItems = item.getItems();
                itemGetMetadata = item.getMetadata();
                // The typed-content value comes from getContentType().
                itemGetTypedContent = item.getContentType();
            }
        }

        // setupTileList receives items, viewState, metadata theme and content type in that order.
        // For example, after only setViewState (flags 0x2) it is still called with freshly read
        // items.
        if ((dirtyFlags & 0x7L) != 0) {
            app.tiles.TileRecyclerViewKt.setupTileList(this.recyclerView, itemGetItems, viewState, itemGetMetadata, itemGetTypedContent);
        }
        // Same 0x7 mask as above, so both views rebind together, and the section's title model
        // sets the text view's content.
        if ((dirtyFlags & 0x7L) != 0) {
            binding.ActionBindingAdapters.bindActionText(this.emptyView, itemGetTitle, viewState);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewState
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
