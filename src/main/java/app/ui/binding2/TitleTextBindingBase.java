/*
 * Abstract base holding one text view and two protected variables, a meta label item and a
 * presenter, for a subclass to bind. The constructor only forwards the root and slot count and
 * stores the view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.MetaLabelItem;
import binding.LifecycleOwnerWrapper;

public abstract class TitleTextBindingBase extends ViewDataBinding {
    public final AppCompatTextView textView;
    // variables
    protected MetaLabelItem metaLabelItem;
    protected LifecycleOwnerWrapper presenter;

    protected TitleTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
