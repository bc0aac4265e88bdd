/*
 * Abstract data-binding base whose only bound view is a recycler view set by the subclass
 * constructor. It also holds a content-details model and a handler wrapper, with no setters
 * declared here.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    protected app.content.model.ContentDetails mListAdapter;
    protected binding.LifecycleOwnerWrapper mHandler;

    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
