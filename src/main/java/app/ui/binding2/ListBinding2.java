/*
 * Abstract base for a list data binding holding a RecyclerView and a TextView for the empty state.
 * The constructor stores the two views. The item and presenter fields start null and are neither
 * set nor read here.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.LifecycleOwnerWrapper;
import app.content.model.ContentItem;

public abstract class ListBinding2 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyView;

    @Nullable
    protected ContentItem item;
    @Nullable
    protected LifecycleOwnerWrapper presenter;

    protected ListBinding2(final Object component,
                         final View root,
                         final int localFieldCount,
                         final RecyclerView internalView,
                         final TextView internalEmpty) {
        // The parent constructor runs first with the component, root and local field count.
        super(component, root, localFieldCount);

        this.recyclerView = internalView;
        this.emptyView = internalEmpty;
    }
}
