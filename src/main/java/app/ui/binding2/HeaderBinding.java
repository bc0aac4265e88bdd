/*
 * Declares a layout binding whose toolbar field is itself another binding, ImageActionBindingBase,
 * plus bindable events and ArtworkModel variables. The constructor passes the base arguments on,
 * then stores the toolbar.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class HeaderBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final app.ui.binding2.ImageActionBindingBase toolbar;
    @Bindable
    protected binding.LifecycleOwnerWrapper mEvents;
    @Bindable
    protected ui.ArtworkModel mPresenter;

    protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.ui.binding2.ImageActionBindingBase toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
