/*
 * Abstract data-binding base for a layout with a primary and a secondary image view, taken from
 * the subclass constructor. Subclasses must implement the two setters for an artwork model and a
 * handler wrapper, and the base keeps protected fields of those same types.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ui.ArtworkModel;

public abstract class TwoImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView primaryImage;
    @NonNull
    public final ImageView secondaryImage;
    protected ArtworkModel mViewModel;
    protected binding.LifecycleOwnerWrapper mHandler;

    protected TwoImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView primaryImage
        , ImageView secondaryImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
    }
    public abstract void setViewModel(@Nullable ArtworkModel ViewModel);
    public abstract void setHandler(@Nullable binding.LifecycleOwnerWrapper Handler);
}
