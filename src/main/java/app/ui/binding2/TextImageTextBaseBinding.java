/*
 * Abstract base that exposes a title text view, an icon and a subtitle text view. It also has
 * protected slots for a ViewModelListRow and a lifecycle wrapper, which a concrete binding fills
 * and binds. The constructor only stores the three views it receives.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.channelpage.rows.ViewModelListRow;
import binding.LifecycleOwnerWrapper;

public abstract class TextImageTextBaseBinding extends ViewDataBinding {
    //region GENERATED
    public final ImageView iconView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView titleView;

    /**
     * Nothing in this class assigns textInfo or viewModel, so both stay null until a subclass sets
     * them.
     */
    protected ViewModelListRow textInfo;

    protected LifecycleOwnerWrapper viewModel;

    protected TextImageTextBaseBinding(
            Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleView,
            ImageView iconView, AppCompatTextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
    //endregion

}
