/*
 * Binds a program item and a presenter wrapper onto a schedule tile: title, subtitle and
 * start-time texts, placeholder visibility, details, an expand indicator, a click flow, a meta
 * tile and a page theme, most of them through ScheduleItemBinder. Each setter marks a bit in
 * dirtyFlags and requests a rebind. executeBindings consumes the bits and redoes every tile
 * binding on any change, but it reapplies the theme only when the item changed or everything was
 * invalidated. The private constructor fills the superclass's many view fields from the 22-slot
 * array.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ca.tv5.video.R;

import app.model.Network2;
import app.schedule.ScheduleItemBinder;
import binding.ActionModel;
import binding.BindingAdapters;
import binding.BindingText;
import binding.LifecycleOwnerWrapper;
import flow.Flow;
import ui.contract.ProgramItem;

public class DetailedCardBinding extends TileLayoutBinding {

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdsToIndex;

    static {
        // These thirteen views are found only by id, at slots 9 to 21. The constructor reads slots
        // 0 to 8 as well.
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.divider_view_2, 9);
        viewIdsToIndex.put(R.id.divider_view_4, 10);
        viewIdsToIndex.put(R.id.header_section, 11);
        viewIdsToIndex.put(R.id.vertical_divider, 12);
        viewIdsToIndex.put(R.id.divider, 13);
        viewIdsToIndex.put(R.id.product_details, 14);
        viewIdsToIndex.put(R.id.summary, 15);
        viewIdsToIndex.put(R.id.detail_button, 16);
        viewIdsToIndex.put(R.id.infos, 17);
        viewIdsToIndex.put(R.id.broadcasts, 18);
        viewIdsToIndex.put(R.id.partner_channels, 19);
        viewIdsToIndex.put(R.id.information_icons, 20);
        viewIdsToIndex.put(R.id.barrier, 21);
    }

    private final ConstraintLayout rootLayout;
    private final View dividerView;
    /**
     * Bits: 1 for the item, 2 for the presenter, 4 for a full invalidation. The starting value -1
     * lasts only until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public DetailedCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includedLayouts, viewIdsToIndex));
    }

    /**
     * Sets bit 1 and notifies observers of id 10, the id that setVariable maps here. The rebind
     * request lets several changes share one pass.
     */
    public void setItem(ProgramItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Same steps as setItem, using bit 2 and id 11.
     */
    public void setPresenter(LifecycleOwnerWrapper wrapper) {
        this.mPresenter = wrapper;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The lock keeps a concurrent setter's bit from being erased without a rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProgramItem viewModel = this.mViewModel;
        LifecycleOwnerWrapper wrapper = mPresenter;
        BindingText subtitle = null;
        Flow endLabel = null;
        Flow flow = null;
        BindingText startTime = null;
        Flow startLabel = null;
        Network2 theme = null;
        Flow placeholder = null;
        BindingText title = null;
        ActionModel channel = null;
        // Mask 7 matches any change and mask 5 matches only an item change or invalidation. For
        // example, flags 2 (presenter only) give 2 & 7 = 2, so the tile bindings run, and 2 & 5 =
        // 0, so the theme is not reapplied.
        long longValue = dirtyFlags & 7L;
        if (longValue != 0L) {
            // With a null item, every local stays null. flow is null whenever the expand button
            // model is null.
            if (viewModel != null) {
                theme = viewModel.getTheme();
                placeholder = viewModel.getPlaceholder();
                title = viewModel.getTitle();
                channel = viewModel.getExpandButton();
                startTime = viewModel.getStartTime();
                subtitle = viewModel.getSubtitle();
                startLabel = viewModel.getProductDetails();
                endLabel = viewModel.getStartLabel();
            }
            if (channel != null) {
                flow = channel.getClickFlow();
            }
        }
        if (longValue != 0L) {

            // endLabel feeds both the expand indicator and bindDetails, so a change to that value
            // affects both views.
            ScheduleItemBinder.bindExpandIndicator(gallery, channel, endLabel, wrapper);

            ScheduleItemBinder.bindVisibleWhen(image, placeholder, wrapper);
            ScheduleItemBinder.bindDetails(rootLayout, startLabel, endLabel, wrapper);
            // The click flow comes from the expand button model and is attached to the divider
            // view at slot 6.
            ScheduleItemBinder.bindOnClick(dividerView, flow, wrapper);
            BindingAdapters.bindText(labelSupporting, subtitle, wrapper);
            ScheduleItemBinder.bindMetaTile(view, startLabel, theme, wrapper);

            BindingAdapters.bindText(viewActionUnderlay, startTime, wrapper);
            BindingAdapters.bindText(viewActionUnderlay1, title, wrapper);
        }

        if ((dirtyFlags & 5L) != 0L) {
            // Theme reads here happen in the same pass as the reads above. A theme change with no
            // item change waits for setItem or invalidateAll.
            ScheduleItemBinder.applyPageTheme(this.rootLayout, theme);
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
            // The value 4 satisfies mask 7 and mask 5, so the next pass runs every binding,
            // including the theme.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 10:
                setItem((ProgramItem) variable);
                return true;
            case 11:
                setPresenter((LifecycleOwnerWrapper) variable);
                return true;
        }
        return false;
    }

    private DetailedCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9 and 10 may be absent. A null slot passes null instead of wrapping it with
        // BindingFactory.inflate.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[21]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (android.view.View) bindings[13]
                , null
                , (BindingFactory) (bindings[9] != null ? BindingFactory.inflate((android.view.View) bindings[9]) : null)
                , null
                , (BindingFactory) (bindings[10] != null ? BindingFactory.inflate((android.view.View) bindings[10]) : null)
                , (android.widget.CheckBox) bindings[5]
                , (android.view.View) bindings[11]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[19]
                , (android.view.View) bindings[14]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[15]
                , (com.tv5.android.schedule.MetaTilePosterView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[12]
        );
        // Runs after super() because it reads inherited fields. Only the root layout at slot 0 and
        // the divider view at slot 6 are held by this class itself.
        this.gallery.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (android.view.View) bindings[6];
        this.dividerView.setTag(null);
        this.viewPrimary.setTag(null);
        this.labelSupporting.setTag(null);
        this.view.setTag(null);
        this.viewActionUnderlay.setTag(null);
        this.viewActionUnderlay1.setTag(null);
        // invalidateAll comes last so that the first rebind sees every field set.
        setRootTag(root);
        invalidateAll();
    }
}
