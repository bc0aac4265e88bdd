/*
 * Abstract binding base holding five located card views (title, thumbnail, duration, container and
 * badge) plus two protected variables. It declares no abstract setters, so a subclass decides how
 * content and viewState are assigned and bound.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.channelpage.rows.ChannelHeaderRow;
import binding.LifecycleOwnerWrapper;

import com.tv5.android.ui.EllipsizingTextView;

public abstract class CardBaseBinding extends ViewDataBinding {

    public final EllipsizingTextView titleView;
    public final ImageView thumbnailView;
    public final TextView durationView;
    public final FrameLayout containerView;
    public final ImageView badgeView;

    /**
     * Passes the first three arguments to ViewDataBinding, then keeps each view in a final public
     * field that cannot be swapped later.
     */
    protected CardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EllipsizingTextView titleView
        , ImageView thumbnailView
        , TextView durationView
        , FrameLayout containerView
        , ImageView badgeView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.thumbnailView = thumbnailView;
        this.durationView = durationView;
        this.containerView = containerView;
        this.badgeView = badgeView;
    }

    /**
     * Never assigned here; content and viewState stay null until a subclass sets them.
     */
    protected ChannelHeaderRow content;

    protected LifecycleOwnerWrapper viewState;
}
