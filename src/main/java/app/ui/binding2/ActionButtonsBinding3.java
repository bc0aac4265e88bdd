/*
 * Abstract base for a layout binding that exposes a title, a subtitle, a divider and three
 * Material buttons as public final views, and keeps three bound variables in protected fields.
 * Subclasses implement the three setters. Each getter only returns whatever its field holds. The
 * constructor passes the root and field count to ViewDataBinding and records the views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.account2.TermsView;
import app.core.AppViewModel;
import binding.LifecycleOwnerWrapper;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonsBinding3 extends ViewDataBinding {
    public final TextView titleText;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public final View divider;
    public final TextView subtitleText;
    /**
     * Backing fields for getItem, getListState and getPresenter. They stay null until a subclass
     * setter assigns them.
     */
    protected AppViewModel itemState;
    protected TermsView listState;
    protected LifecycleOwnerWrapper uiState;

    /**
     * The view parameters come in a different order from the field declarations, so callers must
     * follow this parameter order.
     */
    protected ActionButtonsBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton primaryButton, MaterialButton secondaryButton, View divider
            , MaterialButton tertiaryButton, TextView titleText, TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.divider = divider;
        this.tertiaryButton = tertiaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(AppViewModel item);

    public AppViewModel getItem() {
        return itemState;
    }

    public abstract void setPresenter(LifecycleOwnerWrapper presenter);

    public LifecycleOwnerWrapper getPresenter() {
        return uiState;
    }

    public abstract void setListState(TermsView ListState);

    public TermsView getListState() {
        return listState;
    }

}
