/*
 * Base binding for a text-only row, holding a ContentListRow and handler for subclasses to bind
 * into titleText.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.channelpage.rows.ContentListRow;
import binding.LifecycleOwnerWrapper;

public abstract class ItemTextBinding extends ViewDataBinding {
    /**
     * Set by subclass setters and read when subclasses bind their views.
     */
    protected ContentListRow presenter;
    
    protected LifecycleOwnerWrapper handler;
    public final AppCompatTextView titleText;
    
    protected ItemTextBinding(final Object o, final View view, final int n, final AppCompatTextView titleText) {
        super(o, view, n);
        this.titleText = titleText;
    }
}
