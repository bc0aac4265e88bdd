/*
 * Binds a schedule screen to a ScheduleViewModel and a handler. The screen has a
 * MetaInfoBannerView, two RecyclerViews, and included RecyclerBinding and LottieTileBinding
 * children. Three LiveData values from the view model are observed in local slots 0 to 2, each
 * setting its own dirty bit: the getLastLive list, the getDayHeader list and the getNextLive
 * Integer. executeBindings reads only the groups whose bits are set, submits lists to the two
 * RecyclerViews, forwards the handler and state to the children, then runs the children's bindings
 * in the same pass.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.tv5.video.R;

public class ScheduleListBinding extends app.ui.binding2.ScheduleFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The first argument of setIncludes is the slot of the view that holds the include. The
        // root in slot 0 holds the layout placed in slot 6, and the collapsing toolbar in slot 1
        // holds the one in slot 5. With no id map, every other view is found by its layout tag.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"layout_loading"},
            new int[] {6},
            new int[] {R.layout.layout_loading});
        sIncludes.setIncludes(1,
            new String[] {"schedule_promotion_banner"},
            new int[] {5},
            new int[] {R.layout.schedule_promotion_banner});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final app.ui.binding2.LottieTileBinding mboundView6;
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView1;
    @NonNull
    private final app.ui.binding2.RecyclerBinding mboundView5;

    public ScheduleListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ScheduleListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three LiveData slots handled in onFieldChange.
        super(bindingComponent, root, 3
            , (com.tv5.android.ui.MetaInfoBannerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.bannerView.setTag(null);
        this.primaryList.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (app.ui.binding2.LottieTileBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.mboundView1 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (app.ui.binding2.RecyclerBinding) bindings[5];
        // Both included bindings become children, which is why invalidateAll, hasPendingBindings
        // and setLifecycleOwner below each reach both of them.
        setContainedBinding(this.mboundView5);
        this.secondaryList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask tested by executeBindings (0x3f, 0x31, 0x36, 0x38, 0x30,
                // 0x28), so this one bit forces a full rebind of this layout.
                mDirtyFlags = 0x20L;
        }
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 11 and 17 are accepted. Other ids return false, and a wrong value type for a
        // known id throws ClassCastException.
        if (11 == variableId) {
            setHandler((binding.LifecycleOwnerWrapper) variable);
        }
        else if (17 == variableId) {
            setScheduleState((app.schedule.ScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable binding.LifecycleOwnerWrapper Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setScheduleState(@Nullable app.schedule.ScheduleViewModel ScheduleState) {
        this.scheduleState = ScheduleState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView5.setLifecycleOwner(lifecycleOwner);
        this.mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls in executeBindings: 0 for
        // getLastLive, 1 for getDayHeader and 2 for getNextLive.
        switch (localFieldId) {
            case 0 :
                return onChangeScheduleStateLast((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeScheduleStateDayHeaderPromotion((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeScheduleStateNext((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScheduleStateLast(androidx.lifecycle.LiveData ScheduleStateLast, int fieldId) {
        // fieldId 0 is the LiveData value. Setting the slot's bit and returning true requests a
        // rebind that re-reads only the groups whose masks include that bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScheduleStateDayHeaderPromotion(androidx.lifecycle.LiveData ScheduleStateDayHeaderPromotion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScheduleStateNext(androidx.lifecycle.LiveData ScheduleStateNext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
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
        binding.LifecycleOwnerWrapper handler = this.handler;
        androidx.lifecycle.LiveData scheduleStateDayHeaderPromotion = null;
        int scheduleStateNextUnboxed = 0;
        java.util.List scheduleStateLastGetValue = null;
        ui.contract.ChannelScheduleContract scheduleStateSource = null;
        app.alerts.Notice sourceNotice = null;
        java.lang.Integer scheduleStateNextGetValue = null;
        androidx.lifecycle.LiveData scheduleStateNext = null;
        app.schedule.ScheduleViewModel scheduleState = this.scheduleState;
        androidx.lifecycle.LiveData scheduleStateLast1 = null;
        binding.BlockUiState source = null;
        java.util.List scheduleStateDayHeaderPromotionGetValue = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means the last list changed, scheduleState was replaced, or everything was
            // invalidated. Re-registering slot 0 moves observation to the current LiveData, or
            // drops it when scheduleState is null.
            if ((dirtyFlags & 0x31L) != 0) {



                    if (scheduleState != null) {
                        // read scheduleState.last
                        scheduleStateLast1 = scheduleState.getLastLive();
                    }
                    updateLiveDataRegistration(0, scheduleStateLast1);


                    if (scheduleStateLast1 != null) {
                        // read scheduleState.last.getValue()
                        scheduleStateLastGetValue = (java.util.List) scheduleStateLast1.getValue();
                    }
            }
            // Both LiveData values are re-read when either changes, since submitDaysAndScroll
            // takes them together. For example, if getNextLive emits 3, only 0x4 is set and 0x4 &
            // 0x36 is non-zero. The getDayHeader list is then resubmitted with 3, while the 0x31
            // and 0x38 groups are skipped.
            if ((dirtyFlags & 0x36L) != 0) {



                    if (scheduleState != null) {
                        // read scheduleState.dayHeaderPromotion
                        scheduleStateDayHeaderPromotion = scheduleState.getDayHeader();
                        // read scheduleState.next
                        scheduleStateNext = scheduleState.getNextLive();
                    }
                    updateLiveDataRegistration(1, scheduleStateDayHeaderPromotion);
                    updateLiveDataRegistration(2, scheduleStateNext);


                    if (scheduleStateDayHeaderPromotion != null) {
                        // read scheduleState.dayHeaderPromotion.getValue()
                        scheduleStateDayHeaderPromotionGetValue = (java.util.List) scheduleStateDayHeaderPromotion.getValue();
                    }


                    // A null LiveData or a null value unboxes to 0 through safeUnbox, so the int
                    // passed to submitDaysAndScroll falls back to 0 instead of throwing.
                    if (scheduleStateNext != null) {
                        // read scheduleState.next.getValue()
                        scheduleStateNextGetValue = (java.lang.Integer) scheduleStateNext.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(scheduleState.next.getValue())
                    scheduleStateNextUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(scheduleStateNextGetValue);
            }
            // 0x38 includes the handler bit even though only getSource and getAlertsState are
            // read, because the banner adapter below also takes the handler.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (scheduleState != null) {
                        // read scheduleState.source
                        scheduleStateSource = scheduleState.getSource();
                    }

                    if (scheduleStateSource != null) {
                        // read scheduleState.source.notice
                        sourceNotice = scheduleStateSource.getAlertsState();
                    }

            }
            // This block relies on scheduleStateSource from the 0x38 block. 0x30 is a subset of
            // 0x38, so whenever this block runs the source has already been read; narrowing that
            // earlier mask would leave it null here.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (scheduleStateSource != null) {
                        // read scheduleState.source.blockUiState
                        source = scheduleStateSource.getSelectionState();
                    }

            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            app.caldenia.MetaInfoBannerBindingKt.bindMetaInfoBanner(this.bannerView, sourceNotice, handler);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            app.schedule.ScheduleBindingsKt.submitDaysAndScroll(this.primaryList, scheduleStateDayHeaderPromotionGetValue, scheduleStateNextUnboxed);
        }
        // A new handler (0x8) or a full invalidate sends the handler to both children.
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView6.setPresenter(handler);
            this.mboundView5.setUiState(handler);
        }
        // 0x30 means scheduleState itself was replaced or everything was invalidated. LiveData
        // changes alone do not resend the view state or the view model to the children.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView6.setViewState(source);
            this.mboundView5.setListViewModel(scheduleState);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            app.schedule.ScheduleBindingsKt.submitItems(this.secondaryList, scheduleStateLastGetValue);
        }
        // Runs both children's pending bindings now, after their setters above, so they update in
        // the same pass.
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scheduleState.last
        flag 1 (0x2L): scheduleState.dayHeaderPromotion
        flag 2 (0x4L): scheduleState.next
        flag 3 (0x8L): handler
        flag 4 (0x10L): scheduleState
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
