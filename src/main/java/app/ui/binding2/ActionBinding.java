/*
 * Declares the shared base for a data binding over an action row: an icon, a nested two-image
 * binding, a label and a detail text, plus the item, selected and presenter variables. Subclasses
 * supply the three abstract setters; nothing here reads the variables.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActionBinding extends ViewDataBinding {
    // views
    public final android.widget.ImageView icon;
    public final TwoImageBinding actionView;
    public final android.widget.TextView label;
    public final android.widget.TextView detail;
    // variables
    // item
    protected ui.ArtworkModel mItem;
    // selected
    protected Boolean mSelected;
    // presenter
    protected binding.LifecycleOwnerWrapper mPresenter;

    /**
     * Each view argument is stored in the field of the same name, so a subclass must pass the two
     * TextViews in label-then-detail order.
     */
    protected ActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , TwoImageBinding actionView
        , android.widget.TextView label
        , android.widget.TextView detail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.actionView = actionView;
        this.label = label;
        this.detail = detail;
    }
    public abstract void setItem(ui.ArtworkModel item);
    public abstract void setSelected(Boolean selected);
    public abstract void setPresenter(binding.LifecycleOwnerWrapper presenter);
}
