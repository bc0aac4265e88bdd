/*
 * Base binding with no view references, only presenter and channel view-model slots that a
 * subclass fills in and binds.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;
import home.ChannelViewModel;

public abstract class SharedStateBinding extends ViewDataBinding {
    protected LifecycleOwnerWrapper mPresenter;
    protected ChannelViewModel mViewModel;

    protected SharedStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
