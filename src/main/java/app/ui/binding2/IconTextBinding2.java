/*
 * Holds an image view and a text view for a notice item, with the notice and a view model as bound
 * values. The constructor only stores the views. Both setters are abstract and there are no
 * getters here, so a subclass owns storage and redraw through the protected fields.
 */
package app.ui.binding2;

import app.alerts.Notice;
import binding.LifecycleOwnerWrapper;

public abstract class IconTextBinding2 extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView;
    @androidx.annotation.NonNull
    public final android.widget.TextView textView;
    // variables
    protected LifecycleOwnerWrapper mViewModel;
    protected Notice mItem;

    public abstract void setItem(@androidx.annotation.Nullable Notice item);

    public abstract void setViewModel(@androidx.annotation.Nullable LifecycleOwnerWrapper viewModel);

    protected IconTextBinding2(@androidx.annotation.Nullable java.lang.Object bindingComponent, @androidx.annotation.NonNull android.view.View root, int localFieldCount
        , android.widget.ImageView imageView
        , android.widget.TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

}
