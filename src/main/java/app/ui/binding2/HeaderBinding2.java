/*
 * Abstract base for a header data binding with an icon, start and end icons, title and subtitle
 * text views, and a nested ActionBinding for the action area. The constructor only stores these
 * references. The item and presenter fields start null and are neither set nor read in this class.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;
import ui.ArtworkModel;

public abstract class HeaderBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final AppCompatImageView startIcon;
    @NonNull
    public final AppCompatImageView endIcon;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final ActionBinding actionView;
    @NonNull
    public final AppCompatTextView subtitleView;

    /**
     * This class declares no setters and no code here assigns these fields, so only a subclass can
     * fill them.
     */
    @Nullable
    protected ArtworkModel item;
    @Nullable
    protected LifecycleOwnerWrapper presenter;

    protected HeaderBinding2(final Object component,
                         final View root,
                         final int localFieldCount,
                         final ImageView internalView,
                         final AppCompatImageView internalLeft,
                         final AppCompatImageView internalRight,
                         final AppCompatTextView internalTitle,
                         final ActionBinding internalAction,
                         final AppCompatTextView internalSubtitle) {
        // The ViewDataBinding constructor runs before any view reference or nested binding is
        // stored.
        super(component, root, localFieldCount);

        this.iconView = internalView;
        this.startIcon = internalLeft;
        this.endIcon = internalRight;
        this.titleView = internalTitle;
        this.actionView = internalAction;
        this.subtitleView = internalSubtitle;
    }
}
