/*
 * Binds a DayScheduleItem and a presenter to a day cell: two text views inside a LinearLayout
 * whose background selector depends on the item's theme. Each setter sets one bit and requests a
 * rebind. executeBindings takes and clears the bits under the lock. The texts and header colors
 * are rebound on any change, while the background is recomputed and applied only when the item or
 * the null bit is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.tv5.video.R;

public class ScheduleDayBinding extends ScheduleBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id; the root and the two texts come from tagged slots 0, 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout dayContainer;

    public ScheduleDayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ScheduleDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.dayContainer = (android.widget.LinearLayout) bindings[0];
        this.dayContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the null bit; it passes both 0x7 and 0x5, so the first pass sets the
                // texts, the colors and the background.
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
        boolean variableSet = true;
        if (10 == variableId) {
            setItem((ui.contract.DayScheduleItem) variable);
        }
        else if (11 == variableId) {
            setPresenter((binding.LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            // Returns true only for ids 10 and 11, the ids the setters notify.
            return variableSet;
    }

    public void setItem(ui.contract.DayScheduleItem Item) {
        this.mViewModel = Item;
        synchronized(this) {
            // 0x1 passes 0x7 and 0x5, so a new item rebinds everything, including the background.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setPresenter(binding.LifecycleOwnerWrapper Presenter) {
        this.mUiState = Presenter;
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
            mDirtyFlags = 0;
        }
        ui.contract.DayScheduleItem viewModel = mViewModel;
        binding.LifecycleOwnerWrapper presenter = mUiState;
        ui.style.StyleWrapper viewModelEnd = null;
        android.graphics.drawable.Drawable dayContainerBackground;
        ui.style.StyleWrapper viewModelStart;
        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 covers the item and null bits, the only inputs to the theme choice.
            if ((dirtyFlags & 0x5L) != 0) {

                // This compares references with ==, so only the very instance returned by the
                // registry counts; an equal but distinct object, a null item or a null theme
                // selects the second selector.
                boolean isPrimaryTheme = (viewModel != null ? viewModel.getTheme() : null) == app.model.NetworkRegistry.INSTANCE.getTV5();

                if((dirtyFlags & 0x5L) != 0) {
                    if(isPrimaryTheme) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // The selector is resolved against the container's own context.
                dayContainerBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.dayContainer.getContext(), isPrimaryTheme ? R.drawable.schedule_day_selector : R.drawable.schedule_day_selector_unis);
            }
            else {
                dayContainerBackground = null;
            }

                // For a null item, viewModelEnd keeps its null initializer and viewModelStart is
                // set to null here, so both texts are bound as null.
                if (viewModel != null) {
                    viewModelEnd = viewModel.getEnd();
                    viewModelStart = viewModel.getStart();
                }
                else {
                    viewModelStart = null;
                }
        }
        else {
            dayContainerBackground = null;
            viewModelStart = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The item's end text goes to firstText and its start text to secondText.
            binding.BindingAdapters.bindText(this.firstText, viewModelEnd, presenter);
            binding.BindingAdapters.bindText(this.secondText, viewModelStart, presenter);
            // The header colors receive the raw item, which may be null, together with the
            // presenter.
            app.schedule.ScheduleItemBinder.bindHeaderColors(this.dayContainer, viewModel, presenter);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: setPresenter alone sets 0x2, which passes 0x7 but not 0x5, so the texts and
            // colors are rebound while the background keeps its current drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dayContainer, dayContainerBackground);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
        flag 3 (0x8L): item theme is not NetworkRegistry.PRIMARY
        flag 4 (0x10L): item theme is NetworkRegistry.PRIMARY
    flag mapping end*/
}
