/*
 * Declares the two LinearLayout panels of a button-bar layout and two bindable variables: an
 * events wrapper and a DetailModel held in mListener. The constructor passes the binding
 * component, root and observable-field count to ViewDataBinding, then stores the panels.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ButtonBarBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout leftPanel;
    @NonNull
    public final android.widget.LinearLayout rightPanel;
    @Bindable
    protected binding.LifecycleOwnerWrapper mEvents;
    @Bindable
    protected app.content.model.DetailModel mListener;

    protected ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout leftPanel
        , android.widget.LinearLayout rightPanel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }
}
