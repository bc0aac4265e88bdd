/*
 * Looks up three required child views (a close button, an icon and a text) by resource id and
 * keeps them in final fields. inflate adds the banner layout to a parent and then calls bind on
 * that parent, so bind is where a missing view is detected.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import ca.tv5.video.R;

import androidx.viewbinding.ViewBindings;

public final class InfoBannerBinding {

    private final View rootView;
    public final ImageButton closeButton;
    public final ImageView iconView;
    public final TextView textView;

    private InfoBannerBinding(View rootView, ImageButton closeButton,
                              ImageView iconView, TextView textView) {

        this.rootView = rootView;
        this.closeButton = closeButton;
        this.iconView = iconView;
        this.textView = textView;
    }

    public static InfoBannerBinding bind(View view) {
        int id;
        // The labelled block records the id currently being searched. A null lookup falls through
        // to the break with id left at the first missing view; for example, a missing icon reports
        // R.id.icon even though close was found.
        missingId : {
            id = R.id.close;
            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (closeButton != null) {
                id = R.id.icon;
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (iconView != null) {
                    id = R.id.text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        return new InfoBannerBinding(view, closeButton, iconView, textView);
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static InfoBannerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A parent is required because the layout is attached to it rather than returned
        // standalone.
        if (parent == null) { throw new NullPointerException("parent"); }
        // With a non-null root, inflate attaches the layout's views to parent, so bind searches
        // parent, and the holder's root then refers to parent rather than to the inflated layout.
        inflater.inflate(R.layout.view_info_banner, parent);
        return bind(parent);
    }

}
