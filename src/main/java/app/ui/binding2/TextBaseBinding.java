/*
 * Abstract data-binding base that holds one AppCompatTextView and protected slots for a
 * LifecycleOwnerWrapper and a SimpleListRow; the constructor initialises the superclass and then
 * stores the view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;
import app.channelpage.rows.SimpleListRow;

public abstract class TextBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleView;
    protected LifecycleOwnerWrapper mHandler;
    protected SimpleListRow mItem;

    protected TextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}
