/*
 * Holds an image view, title and subtitle text views and a ConstraintLayout Barrier, plus a view
 * model and a product-set content value as bound variables. The constructor only stores the views.
 * No setters or getters are declared for the two variables, so reading or writing them goes
 * through the protected fields.
 */
package app.ui.binding2;

import binding.LifecycleOwnerWrapper;
import app.productset.ProductSetContent;

public abstract class ImageTextBinding4 extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleView;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleView;
    // variables
    protected LifecycleOwnerWrapper mViewModel;
    protected ProductSetContent mIconLayout;

    protected ImageTextBinding4(@androidx.annotation.Nullable java.lang.Object bindingComponent, @androidx.annotation.NonNull android.view.View root, int localFieldCount
        , android.widget.ImageView imageView
        , android.widget.TextView titleView
        , androidx.constraintlayout.widget.Barrier barrier
        , android.widget.TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.barrier = barrier;
        this.subtitleView = subtitleView;
    }

}
