/*
 * Holds the caption view of a layout and the two values bound into it, a LifecycleOwnerWrapper and
 * a ShowMoreEntry. CaptionBindingImpl assigns these fields and writes them into the view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;

import schedulemodel.ShowMoreEntry;

public abstract class CaptionBinding extends ViewDataBinding {

    @NonNull
    public final TextView caption;

    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwner;
    @Bindable
    protected ShowMoreEntry mContractModel;

    /**
     * Subclasses pass in the caption view they already found, and the final field keeps that view
     * for the life of the binding.
     */
    protected CaptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView caption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caption = caption;
    }

}
