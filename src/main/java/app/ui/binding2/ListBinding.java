/*
 * Abstract data-binding holder exposing one RecyclerView, plus protected presenter and row-state
 * fields for subclasses to fill; the constructor passes its arguments to ViewDataBinding and
 * stores the list view.
 */
package app.ui.binding2;

import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {
    protected binding.LifecycleOwnerWrapper mPresenter;
    protected app.channelpage.rows.PromotionHeaderRow mPresenterState;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected ListBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
