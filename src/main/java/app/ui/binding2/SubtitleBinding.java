/*
 * View binding for a layout whose root is itself an ExoPlayer SubtitleView. inflate creates the
 * view and passes it to bind, which casts and wraps it, so getRoot and subtitleView refer to the
 * same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.tv5.video.R;

import com.google.android.exoplayer2.ui.SubtitleView;

public final class SubtitleBinding {
    @NonNull
    private final SubtitleView rootView;
    @NonNull
    public final SubtitleView subtitleView;

    private SubtitleBinding(@NonNull SubtitleView rootView,
            @NonNull SubtitleView subtitleView) {
        this.rootView = rootView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public SubtitleView getRoot() {
        return rootView;
    }

    @NonNull
    public static SubtitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach set to false lets the parent supply layout
        // params; the view is then added explicitly only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_subtitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubtitleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root has to be a SubtitleView; any other view type fails this cast with a
        // ClassCastException.
        SubtitleView subtitleView = (SubtitleView) rootView;

        return new SubtitleBinding(subtitleView, subtitleView);
    }
}
