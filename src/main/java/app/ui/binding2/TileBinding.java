/*
 * Binds an icon tile: a ConstraintLayout with an icon and title and subtitle texts, driven by an
 * artwork model, a presenter and a strip theme. Each setter stores its value, sets one dirty bit
 * and requests a rebind. executeBindings clears the bits under the lock. A strip change only
 * restyles the icon tint, background and text colours, while a model or presenter change re-reads
 * the model's texts and detail action and rebinds the icon action, the tile and both texts.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TileBinding extends IconTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bit 0x1 is the model, 0x2 the presenter, 0x4 the strip and 0x8 a full refresh, set by
     * invalidateAll from the constructor.
     */
    private long dirtyFlags = -1;

    public TileBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }
    private TileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // 0x8 is in both masks, so the first pass applies both styling and content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 10, 11 and 14 go to the model, presenter and strip setters; other ids return false.
        if (10 == variableId) {
            setViewModel((ui.ArtworkModel) variable);
        }
        else if (11 == variableId) {
            setPresenter((binding.LifecycleOwnerWrapper) variable);
        }
        else if (14 == variableId) {
            setItem((app.strip.StripTheme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public void setViewModel(ui.ArtworkModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setPresenter(binding.LifecycleOwnerWrapper Presenter) {
        // Stored in mHandler, which executeBindings reads as the presenter.
        this.mHandler = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setItem(app.strip.StripTheme Item) {
        // Stored in mItem and read back as the strip theme; bit 0x4 matches only mask 0xc, so the
        // model values are not re-read.
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock keeps bits set by setters during the pass for
            // the next one.
            this.dirtyFlags = 0;
        }
        ui.ArtworkModel viewModel = this.mViewModel;
        binding.LifecycleOwnerWrapper presenter = this.mHandler;
        app.strip.StripTheme strip = this.mItem;
        ui.style.StyleWrapper viewModelColor = null;
        ui.style.StyleWrapper viewModelTitleText = null;
        ui.ItemDetails viewModelDetails = null;
        viewmodel.ActionBlock titleAction = null;

        // Mask 0xb covers model, presenter and full refresh; for example, a presenter-only change
        // gives 0x2 & 0xb = 0x2, so the model values are re-read, while 0x2 & 0xc = 0 skips the
        // styling.
        if ((dirtyFlags & 0xbL) != 0) {



                // A null model or null details leave the texts and the title action null, and
                // these are still passed to the adapters.
                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.getTitleText();
                    // read viewModel.color
                    viewModelColor = viewModel.getColor();
                    // read viewModel.details
                    viewModelDetails = viewModel.getDetails();
                }


                if (viewModelDetails != null) {
                    // read viewModel.details.value
                    titleAction = viewModelDetails.getValue();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) { 
                // One strip drives all four styling calls, and both text views get the same
                // on-dark text style.
                app.icons.PromoBindings.applyIconTint(this.icon, strip);
                app.icons.PromoBindings.applyViewMoreBackground(this.rootLayout, strip);
                app.icons.PromoBindings.applyTextOnDark(this.titleView, strip);
                app.icons.PromoBindings.applyTextOnDark(this.subtitleView, strip);
        }
        if ((dirtyFlags & 0xbL) != 0) { 
                // The icon view is bound to the action taken from the model's details, not to an
                // image.
                binding.ActionBindingAdapters.bindActionButton(this.icon, titleAction, presenter);
                app.promo.ui.TileLayouts.bindMetaTile(this.rootLayout, viewModel, presenter);
                // The title view is bound from getTitleText() and the subtitle from getColor().
                binding.BindingAdapters.bindText(this.titleView, viewModelTitleText, presenter);
                binding.BindingAdapters.bindText(this.subtitleView, viewModelColor, presenter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): handler
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
