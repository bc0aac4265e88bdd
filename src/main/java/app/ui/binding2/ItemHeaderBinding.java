/*
 * Abstract base for a layout binding whose only view is a nested BaseSummaryBinding. Its protected
 * artwork-model and presenter fields are left for subclasses to assign.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;
import ui.ArtworkModel;

public abstract class ItemHeaderBinding
        extends ViewDataBinding {
    public final BaseSummaryBinding headerView;
    protected ArtworkModel itemState;
    protected LifecycleOwnerWrapper uiState;

    protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BaseSummaryBinding headerView
            
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
    }

}
