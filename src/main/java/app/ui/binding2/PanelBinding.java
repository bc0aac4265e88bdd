/*
 * Declares a layout binding holding a loading view, an info layout with its text view, an action
 * layout with its text view, and bindable events and ProductSetModel item variables. No setters or
 * getters are declared, so the variables are reached only through the protected fields from
 * subclasses or this package. The constructor stores the five views after the base constructor
 * runs.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class PanelBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.view.View loadingView;
    @NonNull
    public final android.widget.LinearLayout infoLayout;
    @NonNull
    public final android.widget.TextView infoText;
    @NonNull
    public final android.widget.LinearLayout actionLayout;
    @NonNull
    public final android.widget.TextView actionText;
    @Bindable
    protected binding.LifecycleOwnerWrapper mEvents;
    @Bindable
    protected app.content.model.ProductSetModel mItem;

    protected PanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View loadingView
        , android.widget.LinearLayout infoLayout
        , android.widget.TextView infoText
        , android.widget.LinearLayout actionLayout
        , android.widget.TextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.infoLayout = infoLayout;
        this.infoText = infoText;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
    }
}
