/*
 * Abstract data-binding base whose only child is another binding, contentView, passed in by the
 * subclass constructor. It also holds an artwork model and a handler wrapper without declaring
 * setters.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ui.ArtworkModel;

public abstract class SingleViewBinding extends ViewDataBinding {
    @NonNull
    public final ActionBinding contentView;
    protected ArtworkModel mViewModel;
    protected binding.LifecycleOwnerWrapper mHandler;

    protected SingleViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActionBinding contentView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }
}
