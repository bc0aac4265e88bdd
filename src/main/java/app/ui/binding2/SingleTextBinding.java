/*
 * Abstract base for a layout binding with one text view and protected fields for an app version
 * row and a presenter wrapper. Subclasses assign those fields.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.channelpage.rows.AppVersionRow;
import binding.LifecycleOwnerWrapper;

public abstract class SingleTextBinding
        extends ViewDataBinding {
    public final AppCompatTextView textView;
    protected AppVersionRow itemState;
    protected LifecycleOwnerWrapper uiState;

    protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView textView
            
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}
