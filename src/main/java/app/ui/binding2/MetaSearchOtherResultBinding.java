/*
 * Holds typed references to the four child views of a meta-search result row: a channel logo, a
 * divider, a title and an upcoming title. bind looks up each view under a given root and builds
 * the holder only when all four are found. inflate adds the row layout to a parent and binds
 * against that parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ca.tv5.video.R;

import androidx.viewbinding.ViewBindings;

public final class MetaSearchOtherResultBinding {

    public final ImageView channelLogo;

    public final View divider;

    public final TextView title;

    public final TextView upcomingTitle;

    private final View rootView;

    private MetaSearchOtherResultBinding(View rootView, ImageView channelLogo, View divider, TextView title, TextView upcomingTitle) {
        this.rootView = rootView;
        this.channelLogo = channelLogo;
        this.divider = divider;
        this.title = title;
        this.upcomingTitle = upcomingTitle;
    }

    public static MetaSearchOtherResultBinding bind(View view) {
        // bindingId always names the view currently being looked up, so a failed lookup leaves it
        // holding the first missing view's id. For example, a missing divider yields a message
        // naming the divider's resource.
        int bindingId = R.id.channel_logo;
        ImageView channelLogo = (ImageView) ViewBindings.findChildViewById(view, R.id.channel_logo);
        if (channelLogo != null) {
            bindingId = R.id.divider;
            View divider = ViewBindings.findChildViewById(view, R.id.divider);
            if (divider != null) {
                bindingId = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (title != null) {
                    bindingId = R.id.upcoming_title;
                    TextView upcomingTitle = (TextView) ViewBindings.findChildViewById(view, R.id.upcoming_title);
                    if (upcomingTitle != null) {
                        return new MetaSearchOtherResultBinding(view, channelLogo, divider, title, upcomingTitle);
                    }
                }
            }
        }
        String missingName = view.getResources().getResourceName(bindingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    public static MetaSearchOtherResultBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent the inflated row is attached to it. The lookups then run from the
        // parent, so rootView becomes the parent, not the row.
        inflater.inflate(R.layout.view_meta_search_other_result, parent);
        return bind(parent);
    }
}
