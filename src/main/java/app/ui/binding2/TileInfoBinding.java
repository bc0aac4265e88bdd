/*
 * Abstract data-binding holder for an info tile: a poster, two texts and a nested TwoImageBinding,
 * plus protected artwork-model and presenter fields; the constructor passes the base arguments to
 * ViewDataBinding and stores these references.
 */
package app.ui.binding2;

import androidx.databinding.ViewDataBinding;

public abstract class TileInfoBinding extends ViewDataBinding {
    protected ui.ArtworkModel mViewModel;
    protected binding.LifecycleOwnerWrapper mPresenter;

    public final android.widget.ImageView posterImage;
    /**
     * A nested binding object rather than a view, so its own views are reached through it.
     */
    public final app.ui.binding2.TwoImageBinding labelBinding;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;

    protected TileInfoBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView posterImage
        , app.ui.binding2.TwoImageBinding labelBinding
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.posterImage = posterImage;
        this.labelBinding = labelBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
