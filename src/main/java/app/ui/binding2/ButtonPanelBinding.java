/*
 * Abstract holder for a layout whose one bound view is an AppCompatButton, set once in the
 * constructor as a public final field; the two protected variables are declared but never assigned
 * in this class.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;
import app.navigation4.ButtonViewModelAction;

public abstract class ButtonPanelBinding extends ViewDataBinding {
    // fields
    public final AppCompatButton button;
    // variables
    protected ButtonViewModelAction mPanelModelAction;
    protected LifecycleOwnerWrapper mPlaybackState;

    protected ButtonPanelBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatButton button
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }
}
