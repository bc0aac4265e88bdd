/*
 * Holds typed references to the select-channel dialog's views (a title, a divider and two image
 * buttons) and inflates that layout through the data binding library. Both inflate overloads end
 * in inflateInternal with a null parent and attachToParent false, so the caller must add the
 * returned root view to a container itself. The one-argument form passes the library's default
 * binding component.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class DialogSelectChannelBinding extends ViewDataBinding {

    @NonNull
        public final View divider;
    @NonNull
        public final TextView title;
    @NonNull
        public final ImageButton tv5;
    @NonNull
        public final ImageButton unis;

    /**
     * Subclasses pass in the views already located in the inflated hierarchy. The fields are
     * final, so these references stay fixed for the life of the binding.
     */
    protected DialogSelectChannelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , TextView title
        , ImageButton tv5
        , ImageButton unis
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.title = title;
        this.tv5 = tv5;
        this.unis = unis;
    }
    @NonNull
    public static DialogSelectChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSelectChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogSelectChannelBinding) ViewDataBinding.inflateInternal(inflater, ca.tv5.video.R.layout.dialog_select_channel, null, false, component);
    }
}
