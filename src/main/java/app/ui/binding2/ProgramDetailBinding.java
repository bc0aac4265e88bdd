/*
 * Binds a ProgramItem and a UI-state wrapper to a program detail layout whose views are declared
 * by TileLayoutBinding. mapBindings supplies twenty view slots: 0 to 8 are the tagged views that
 * receive bindings, and 9 to 19 are found by resource id through VIEW_ID_MAP. Slots 9 to 11 are
 * passed through BindingFactory.inflate when present. Each setter sets a dirty bit and requests a
 * rebind. executeBindings reads eight values from the model plus a click flow from one of them,
 * and feeds them to ScheduleItemBinder and BindingAdapters helpers. It applies the page theme only
 * when a model change or a full rebind is pending.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.tv5.video.R;

import com.tv5.android.schedule.MetaTilePosterView;

import app.schedule.ScheduleItemBinder;
import binding.ActionModel;
import binding.BindingAdapters;
import binding.BindingText;
import binding.LifecycleOwnerWrapper;
import flow.Flow;
import app.model.Network2;
import ui.contract.ProgramItem;

public class ProgramDetailBinding extends TileLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDED_LAYOUTS = null;
        // These ids carry no binding expressions, so mapBindings places them by id into slots 9 to
        // 19 rather than by tag.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.divider_view_1, 9);
        VIEW_ID_MAP.put(R.id.divider_view_2, 10);
        VIEW_ID_MAP.put(R.id.divider_view_3, 11);
        VIEW_ID_MAP.put(R.id.header_section, 12);
        VIEW_ID_MAP.put(R.id.divider, 13);
        VIEW_ID_MAP.put(R.id.summary, 14);
        VIEW_ID_MAP.put(R.id.detail_button, 15);
        VIEW_ID_MAP.put(R.id.infos, 16);
        VIEW_ID_MAP.put(R.id.broadcasts, 17);
        VIEW_ID_MAP.put(R.id.information_icons, 18);
        VIEW_ID_MAP.put(R.id.partner_channels, 19);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View headerDivider;

    /**
     * Bits are 0x1 for the model, 0x2 for the UI state and 0x4 for a full rebind.
     */
    private long dirtyFlags = -1L;

    public ProgramDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    private ProgramDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four parameters receive null, and the rest are slots 1 to 19 cast to their view types.
        // Slot 0 (the root) and slot 6 are kept in this class's own fields instead.
        super(bindingComponent, root, 0
                , null
                , (LinearLayout) bindings[17]
                , (TextView) bindings[15]
                , (View) bindings[13]
                , bindings[9] != null ? BindingFactory.inflate((View) bindings[9]) : null
                , bindings[10] != null ? BindingFactory.inflate((View) bindings[10]) : null
                , bindings[11] != null ? BindingFactory.inflate((View) bindings[11]) : null
                , null
                , (CheckBox) bindings[5]
                , (View) bindings[12]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[19]
                , (View) bindings[7]
                , null
                , (TextView) bindings[4]
                , (TextView) bindings[14]
                , (MetaTilePosterView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , null
        );
        // Nine views have their tags cleared, matching the nine slots 0 to 8 that VIEW_ID_MAP does
        // not list.
        this.gallery.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerDivider = (View) bindings[6];
        this.headerDivider.setTag(null);
        this.topSpace.setTag(null);
        this.labelSupporting.setTag(null);
        this.view.setTag(null);
        this.viewActionUnderlay.setTag(null);
        this.viewActionUnderlay1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 11 and 10 select the UI state and the model, and any other id returns false.
        if (11 == variableId) {
            setUiState((LifecycleOwnerWrapper) variable);
        } else if (10 == variableId) {
            setViewModel((ProgramItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUiState(@Nullable LifecycleOwnerWrapper UiState) {
        this.mPresenter = UiState;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setViewModel(@Nullable ProgramItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so setters called during binding schedule a
        // new pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProgramItem viewModel = this.mViewModel;
        LifecycleOwnerWrapper presenter = this.mPresenter;
        Flow clickFlowChannel = null;
        ActionModel channel = null;
        Flow placeholderViewModel = null;
        BindingText titleViewModelBindingText = null;
        BindingText summaryViewModel = null;
        BindingText timeViewModelStartTimeBindingText = null;
        Network2 themeViewModel = null;
        Flow startLabelViewModel = null;
        Flow endLabelViewModel = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // The local names do not follow the getters: channel holds getExpandButton(),
            // summaryViewModel holds getSubtitle(), startLabelViewModel holds getProductDetails()
            // and endLabelViewModel holds getStartLabel().
            if (viewModel != null) {
                // read viewModel.getTheme()
                themeViewModel = viewModel.getTheme();
                // read viewModel.getPlaceholder()
                placeholderViewModel = viewModel.getPlaceholder();
                // read viewModel.getTitle()
                titleViewModelBindingText = viewModel.getTitle();
                // read viewModel.getChannel()
                channel = viewModel.getExpandButton();
                // read viewModel.getStartTime()
                timeViewModelStartTimeBindingText = viewModel.getStartTime();
                // read viewModel.getSummary()
                summaryViewModel = viewModel.getSubtitle();
                // read viewModel.getStartLabel()
                startLabelViewModel = viewModel.getProductDetails();
                // read viewModel.getEndLabel()
                endLabelViewModel = viewModel.getStartLabel();
            }
            // channel is null when the model is null or has no expand button. clickFlowChannel
            // then stays null, and bindOnClick receives null.
            if (channel != null) {
                // read viewModel.getChannel().getClickFlow()
                clickFlowChannel = channel.getClickFlow();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // endLabelViewModel feeds both the expand indicator and bindDetails, and
            // startLabelViewModel feeds both bindDetails and bindMetaTile, so changing either
            // getter affects two views.
            ScheduleItemBinder.bindExpandIndicator(this.gallery, channel, endLabelViewModel, presenter);
            ScheduleItemBinder.bindVisibleWhen(this.image, placeholderViewModel, presenter);
            ScheduleItemBinder.bindDetails(this.rootLayout, startLabelViewModel, endLabelViewModel, presenter);
            ScheduleItemBinder.bindOnClick(this.headerDivider, clickFlowChannel, presenter);
            BindingAdapters.bindText(this.labelSupporting, summaryViewModel, presenter);
            ScheduleItemBinder.bindMetaTile(this.view, startLabelViewModel, themeViewModel, presenter);
            BindingAdapters.bindText(this.viewActionUnderlay, timeViewModelStartTimeBindingText, presenter);
            BindingAdapters.bindText(this.viewActionUnderlay1, titleViewModelBindingText, presenter);
        }
        // 0x5 means a model change or a full rebind. For example, setUiState alone sets 0x2, which
        // passes the 0x7 block above but fails this test, so the theme is not reapplied.
        // themeViewModel is always read whenever this test passes, because 0x5 lies inside 0x7.
        if ((dirtyFlags & 0x5L) != 0) {
            ScheduleItemBinder.applyPageTheme(this.rootLayout, themeViewModel);
        }
    }
}
