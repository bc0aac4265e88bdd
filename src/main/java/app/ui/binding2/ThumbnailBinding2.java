/*
 * Abstract holder for a thumbnail layout. The constructor stores an ImageView, two
 * AppCompatImageViews held as muteButton and playButton, and subtitle and title
 * AppCompatTextViews, each once, in public final fields. The ArtworkModel and playback-state
 * variables are protected and never assigned in this class, so setting them and binding the views
 * is left to subclasses.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;
import ui.ArtworkModel;

public abstract class ThumbnailBinding2 extends ViewDataBinding {
    // fields
    public final AppCompatImageView muteButton;
    public final AppCompatImageView playButton;
    public final ImageView thumbnail;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    // variables
    protected ArtworkModel mArtworkModel;
    protected LifecycleOwnerWrapper mPlaybackState;

    protected ThumbnailBinding2(Object bindingComponent, View root, int localFieldCount
        , ImageView thumbnail
        , AppCompatImageView muteButton
        , AppCompatImageView playButton
        , AppCompatTextView subtitleText
        , AppCompatTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
        this.muteButton = muteButton;
        this.playButton = playButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
