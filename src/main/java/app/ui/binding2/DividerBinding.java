/*
 * Abstract holder for a layout's three plain Views (top, middle and bottom), plus an ArtworkModel,
 * a Picasso Transformation and a LifecycleOwnerWrapper kept in protected fields. It declares no
 * setters or getters, so subclasses must write and bind those fields themselves.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.squareup.picasso.Transformation;

import ui.ArtworkModel;
import binding.LifecycleOwnerWrapper;

public abstract class DividerBinding extends ViewDataBinding {
    public final View bottomView;
    public final View middleView;
    public final View topView;
    protected ArtworkModel mModel;
    protected Transformation mImageTarget;
    protected LifecycleOwnerWrapper mViewModel;

    protected DividerBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomView,
        View middleView, View topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomView;
        this.middleView = middleView;
        this.topView = topView;
    }
}
