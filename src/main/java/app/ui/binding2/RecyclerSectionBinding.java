/*
 * Abstract binding base for a section with a title, a subtitle, a guideline and a RecyclerView.
 * The constructor hands the component, root and local field count to ViewDataBinding and stores
 * the four views in public final fields. A ProductContent slot and a UI-state slot are declared
 * for a subclass, and with no setter here they stay null until a subclass assigns them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.content.model.ProductContent;
import binding.LifecycleOwnerWrapper;

public abstract class RecyclerSectionBinding extends ViewDataBinding {

    protected RecyclerSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleView
            , Guideline guideline
            , RecyclerView recyclerView
            , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.guideline = guideline;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
    }

    // views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView subtitleView;

// variables
    protected ProductContent viewModel;
    protected LifecycleOwnerWrapper uiState;

}
