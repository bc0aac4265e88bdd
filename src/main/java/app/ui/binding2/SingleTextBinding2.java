/*
 * Holds one text view and two bound values: a view model, and an extra-list row kept in
 * mPresenter. The constructor only stores the view, and no setters or getters are declared here.
 */
package app.ui.binding2;

import binding.LifecycleOwnerWrapper;
import app.channelpage.rows.ExtraListRow;

public abstract class SingleTextBinding2 extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView;
    // variables
    protected LifecycleOwnerWrapper mViewModel;
    protected ExtraListRow mPresenter;

    protected SingleTextBinding2(@androidx.annotation.Nullable java.lang.Object bindingComponent, @androidx.annotation.NonNull android.view.View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

}
