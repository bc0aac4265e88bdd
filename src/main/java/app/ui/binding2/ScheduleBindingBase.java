package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;
import ui.contract.DayScheduleItem;

/**
 * Base for a day of the schedule: its two texts, with the day item and the handler held for a
 * subclass to bind.
 */
public abstract class ScheduleBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    protected DayScheduleItem mViewModel;
    protected LifecycleOwnerWrapper mUiState;

    protected ScheduleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
