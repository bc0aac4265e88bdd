/*
 * Binds a program item and a handler to a schedule detail layout of twenty-two mapped views. Each
 * setter sets a dirty bit and requests a rebind. executeBindings snapshots and clears the bits,
 * reads the item's getters once, and feeds the results to ScheduleItemBinder and BindingAdapters.
 * Every view update runs under mask 0x7 except the page theme, which ignores the handler, so only
 * a new item or invalidateAll reapplies it. Some values are shared: the start label drives both
 * the expand indicator and the details, and the product details feed both the details and the meta
 * tile.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.schedule.ScheduleItemBinder;
import flow.Flow;
import app.model.Network2;
import binding.ActionModel;
import binding.BindingAdapters;
import binding.BindingText;
import binding.LifecycleOwnerWrapper;
import ui.contract.ProgramItem;

import ca.tv5.video.R;

import com.tv5.android.schedule.MetaTilePosterView;

public class ProgramDetailBinding3 extends TileLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Thirteen views with ids but no expressions map to slots 9 to 21. Slots 1 to 8 come from
        // binding tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_view_1, 9);
        sViewsWithIds.put(R.id.divider_view_2, 10);
        sViewsWithIds.put(R.id.header_section, 11);
        sViewsWithIds.put(R.id.vertical_divider, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.product_details, 14);
        sViewsWithIds.put(R.id.summary, 15);
        sViewsWithIds.put(R.id.detail_button, 16);
        sViewsWithIds.put(R.id.infos, 17);
        sViewsWithIds.put(R.id.broadcasts, 18);
        sViewsWithIds.put(R.id.information_icons, 19);
        sViewsWithIds.put(R.id.barrier, 20);
        sViewsWithIds.put(R.id.partner_channels, 21);
    }

    private final ConstraintLayout mRootLayout;
    private final View mRootDivider;
    // dirty flags: 0x1 programModel, 0x2 handler, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public ProgramDetailBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-two slots: root 0, tagged views 1 to 8, id-only views 9 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ProgramDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views in slots 9 and 10 go through BindingFactory.inflate when found and become null
        // otherwise. The two arguments after them are always null.
        super(bindingComponent, root, 0
                , (Barrier) bindings[20]
                , (LinearLayout) bindings[18]
                , (TextView) bindings[16]
                , (View) bindings[13]
                , bindings[9] != null ? BindingFactory.inflate((View) bindings[9]) : null
                , bindings[10] != null ? BindingFactory.inflate((View) bindings[10]) : null
                , null
                , null
                , (CheckBox) bindings[5]
                , (View) bindings[11]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[21]
                , (View) bindings[14]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[15]
                , (MetaTilePosterView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[12]
        );
        this.gallery.setTag(null);
        this.image.setTag(null);
        this.mRootLayout =
                (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Slot 6 is a tagged view that the base class doesn't hold, so it is kept here for the
        // click binding.
        this.mRootDivider = (View) bindings[6];
        this.mRootDivider.setTag(null);
        this.viewPrimary.setTag(null);
        this.labelSupporting.setTag(null);
        this.view.setTag(null);
        this.viewActionUnderlay.setTag(null);
        this.viewActionUnderlay1.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit 0x4, which both masks include, so the first pass also
        // applies the theme.
        invalidateAll();
    }

    public void setProgramModel(@Nullable ProgramItem ProgramModel) {
        this.mViewModel = ProgramModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setHandler(@Nullable LifecycleOwnerWrapper Handler) {
        this.mPresenter = Handler;
        synchronized (this) {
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
        // Snapshot and clear under the lock, so bits set by setters during this pass carry over to
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Network2 programModelTheme = null;
        Flow programModelImage = null;
        BindingText programModelTitle = null;
        ActionModel programModelAction = null;
        BindingText programModelStartTime = null;
        BindingText programModelSubtitle = null;
        Flow programModelArtwork = null;
        Flow programModelSelection = null;
        Flow programModelActionViewState = null;
        ProgramItem programModel = mViewModel;
        LifecycleOwnerWrapper handler = mPresenter;

        // A null item leaves every value null. The click flow is read only when getExpandButton
        // returns non-null, so a missing button gives a null click flow.
        if ((dirtyFlags & 0x7L) != 0) {
            if (programModel != null) {
                // read programModel.theme
                programModelTheme = programModel.getTheme();
                // read programModel.image
                programModelImage = programModel.getPlaceholder();
                // read programModel.title
                programModelTitle = programModel.getTitle();
                // read programModel.action
                programModelAction = programModel.getExpandButton();
                // read programModel.startTime
                programModelStartTime = programModel.getStartTime();
                // read programModel.subtitle
                programModelSubtitle = programModel.getSubtitle();
                // read programModel.artwork
                programModelArtwork = programModel.getProductDetails();
                // read programModel.selection
                programModelSelection = programModel.getStartLabel();
            }
            if (programModelAction != null) {
                // read programModel.action.viewState
                programModelActionViewState = programModelAction.getClickFlow();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // getStartLabel goes to both the expand indicator and the details, so both follow the
            // same selection state.
            ScheduleItemBinder.bindExpandIndicator(this.gallery, programModelAction, programModelSelection, handler);
            ScheduleItemBinder.bindVisibleWhen(this.image, programModelImage, handler);
            // The root layout is bound twice: details here, then the theme below, which runs later
            // in the same pass when its mask matches.
            ScheduleItemBinder.bindDetails(this.mRootLayout, programModelArtwork, programModelSelection, handler);
            ScheduleItemBinder.bindOnClick(this.mRootDivider, programModelActionViewState, handler);
            BindingAdapters.bindTextWithPresenter(this.labelSupporting, programModelSubtitle, handler);
            // getProductDetails feeds both the details and this meta tile. The meta tile also
            // takes the theme.
            ScheduleItemBinder.bindMetaTile(this.view, programModelArtwork, programModelTheme, handler);
            BindingAdapters.bindTextWithPresenter(this.viewActionUnderlay, programModelStartTime, handler);
            BindingAdapters.bindTextWithPresenter(this.viewActionUnderlay1, programModelTitle, handler);
        }
        // 0x5 is invalidate all plus the item bit. For example, setHandler alone gives 0x2: 0x2 &
        // 0x7 rebinds the views above, but 0x2 & 0x5 = 0, so the theme is not reapplied.
        if ((dirtyFlags & 0x5L) != 0) {
            ScheduleItemBinder.applyPageTheme(this.mRootLayout, programModelTheme);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own bits count.
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setProgramModel((ProgramItem) variable);
        } else if (11 == variableId) {
            setHandler((LifecycleOwnerWrapper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves only the invalidate-all bit, which both masks include.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
