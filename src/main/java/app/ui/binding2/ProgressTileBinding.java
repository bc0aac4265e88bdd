/*
 * Abstract data-binding holder for a tile with a title, a poster and a progress bar; it stores the
 * view references and declares setters for an artwork model and a presenter, leaving storage and
 * rebinding to the concrete subclass.
 */
package app.ui.binding2;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressTileBinding extends ViewDataBinding {
    protected ui.ArtworkModel mViewModel;
    protected binding.LifecycleOwnerWrapper mPresenter;

    public final android.widget.TextView titleText;
    public final android.widget.ImageView posterImage;
    public final android.widget.ProgressBar progressBar;

    protected ProgressTileBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.ImageView posterImage
        , android.widget.ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.posterImage = posterImage;
        this.progressBar = progressBar;
    }

    /**
     * Only the protected mViewModel field is declared here; whether the argument is stored there
     * is up to the implementation.
     */
    public abstract void setViewModel(ui.ArtworkModel ViewModel);

    public abstract void setPresenter(binding.LifecycleOwnerWrapper Presenter);

}
