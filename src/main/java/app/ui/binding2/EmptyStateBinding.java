/*
 * Base binding that holds no view references, only protected presenter and view-model slots that a
 * subclass fills in and binds.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.selection.Selectable;
import binding.LifecycleOwnerWrapper;

public abstract class EmptyStateBinding extends ViewDataBinding {
    protected LifecycleOwnerWrapper mPresenter;
    protected Selectable mViewModel;

    protected EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
