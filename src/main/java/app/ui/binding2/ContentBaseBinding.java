/*
 * Abstract base that holds no views and only stores two protected variables, a content reference
 * and a lifecycle wrapper, for a concrete binding to set and bind.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import binding.ContentReference;
import binding.LifecycleOwnerWrapper;

public abstract class ContentBaseBinding extends ViewDataBinding {
    //region GENERATED
    protected ContentReference detailState;

    protected LifecycleOwnerWrapper screenState;

    protected ContentBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);}
    //endregion

}
