/*
 * Abstract holder for a schedule list layout: an image, title and subtitle texts, a RecyclerView
 * and a ConstraintLayout, plus protected fields for a ScheduleViewModel and a
 * LifecycleOwnerWrapper. The constructor sets the view references once. Storing the two variables
 * is left to a subclass through the abstract setters, and no getters expose them here.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

abstract public class RecyclerBinding extends ViewDataBinding {

    @NonNull
        public final ImageView imageView;
    @NonNull
        public final ConstraintLayout rootLayout;
    @NonNull
        public final RecyclerView recyclerView;
    @NonNull
        public final TextView titleText;
    @NonNull
        public final TextView subtitleText;
    @Nullable    
        protected binding.LifecycleOwnerWrapper mUiState;

    @Nullable    
        protected app.schedule.ScheduleViewModel mViewModel;

    protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , ConstraintLayout rootLayout
        , RecyclerView recyclerView
        , TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    /**
     * The fields stay null unless a subclass writes them from these setters.
     */
    public abstract void setUiState(@Nullable binding.LifecycleOwnerWrapper uiState);
    public abstract void setListViewModel(@Nullable app.schedule.ScheduleViewModel viewModel);
}
