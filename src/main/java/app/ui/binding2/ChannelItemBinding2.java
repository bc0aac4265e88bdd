/*
 * Binds an artwork item and a lifecycle wrapper onto a five-view row inherited from
 * ProfileRowBinding. Each setter stores its variable, ORs its bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears the flags under the lock and reads the item's
 * subtitle, title and details, plus the details' content flow and action block. It then pushes
 * them to all five views through static adapters, and a null item or null details simply pass
 * nulls down.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ChannelItemBinding2 extends ProfileRowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Pending-change bits: 0x1 item, 0x2 viewState, 0x4 full rebind. The -1 start value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ChannelItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects five views from the root into slots 0 to 4, with no includes and no
        // extra id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChannelItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Slot 0 is the root ConstraintLayout. Each cast pairs a slot with the superclass
        // parameter order, so reordering the layout's views means changing these indices.
        super(bindingComponent, root, 0
              , (android.widget.ImageView) bindings[4]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Bound views have their tags cleared, and setRootTag tags the root with this binding.
        this.avatar.setTag(null);
        this.statusIcon.setTag(null);
        this.container.setTag(null);
        this.name.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Starting with the full-rebind bit makes the first executeBindings run every adapter,
        // even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone is nonzero under the 0x7 mask, so every view
                // is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The setters and executeBindings write the flags under the same lock, so they are
            // read under it here too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setItem((ui.ArtworkModel) variable);
        }
        else if (11 == variableId) {
            setViewState((binding.LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores into the inherited mArtwork field. The bit is ORed so that bits set by other setters
     * stay pending until the next executeBindings.
     */
    public void setItem(ui.ArtworkModel Item) {
        this.mArtwork = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setViewState(binding.LifecycleOwnerWrapper ViewState) {
        this.mLifecycleOwner = ViewState;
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
        // Snapshots and clears the flags in one locked step. A setter running during the bind
        // therefore sets a fresh bit and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        ui.ArtworkModel item = this.mArtwork;
        // viewState
        binding.LifecycleOwnerWrapper viewState = this.mLifecycleOwner;
        // item.getSubtitleText()
        ui.style.StyleWrapper itemSubtitleText = null;
        // item.getTitleText()
        ui.style.StyleWrapper itemTitleText = null;
        // item.getDetails()
        ui.ItemDetails itemDetails = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // itemDetails.getContentFlow()
        flow.Flow itemDetailsContentFlow = null;
        // itemDetails.getActionBlock()
        viewmodel.ActionBlock itemDetailsActionBlock = null;
        // itemDetails != null
        boolean itemDetailsJavaLangObjectNull = false;

        // Mask 0x7 covers item, viewState and full rebind, so any change recomputes every value.
        // For example, a lone setViewState (flags 0x2) still re-reads all of the item's getters.
        if ((dirtyFlags & 0x7L) != 0) {
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                itemSubtitleText = item.getSubtitleText();
                itemTitleText = item.getTitleText();
                itemDetails = item.getDetails();
            }

            // Checked separately. When the item is null, itemDetails stays null, and so do the
            // content flow and the action block.
            itemDetailsJavaLangObjectNull = (itemDetails) != (null);
            if (itemDetailsJavaLangObjectNull) {
                itemDetailsContentFlow = itemDetails.getContentFlow();
                itemDetailsActionBlock = itemDetails.getActionBlock();
            }
        }
        // Each adapter also takes viewState, so a lifecycle change alone rebinds all five views.
        // Null values reach the adapters as they are.
        if ((dirtyFlags & 0x7L) != 0) {
            binding.ActionBindingAdapters.bindActionIcon(this.avatar, itemDetailsActionBlock, viewState);
            app.icons.TileBindings.applyTileImage(this.statusIcon, itemDetailsContentFlow, viewState);
            binding.ButtonBinder.bindUiState(this.container, itemDetails, viewState);
            app.icons.TileBindings.applyTileText(this.name, itemTitleText, itemDetailsContentFlow, viewState);
            binding.BindingAdapters.bindText(this.subtitle, itemSubtitleText, viewState);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewState
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
