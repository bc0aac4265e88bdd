/*
 * Abstract holder for two text views with protected fields for a DayScheduleItem and a
 * LifecycleOwnerWrapper. The constructor fixes the views, and the two fields are reachable only
 * from subclasses because nothing here sets or returns them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class TwoTextBinding extends ViewDataBinding {

    @NonNull
        public final TextView firstText;
    @NonNull
        public final TextView secondText;
    @Nullable    
        protected binding.LifecycleOwnerWrapper mUiState;

    @Nullable    
        protected ui.contract.DayScheduleItem mViewModel;

    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText
        , TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
