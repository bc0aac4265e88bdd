/*
 * Binds an ads block through the generic block binding base. The header text observes the model
 * for as long as the owner lives, and the frame receives the banner for the model's ad unit id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ads.AdBindings;
import app.ads.AdsBlockViewModel;
import binding.BindingAdapters;
import binding.LifecycleOwnerWrapper;

/**
 * Binds item_ads_content: the header and the banner's slot.
 */
public class AdsBinding extends BlockModelBinding<AdsBlockViewModel> {
    private final TextView headerView;
    private final FrameLayout slotView;

    public AdsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for 3 views: the root at index 0, then the header and the slot, in
        // the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private AdsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, AdsBlockViewModel.class);
        ((View) bindings[0]).setTag(null);
        this.headerView = (TextView) bindings[1];
        this.headerView.setTag(null);
        this.slotView = (FrameLayout) bindings[2];
        this.slotView.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit. The base still calls bind only once both a model and an
        // owner have been set.
        invalidateAll();
    }

    @Override
    protected void bind(AdsBlockViewModel model, LifecycleOwnerWrapper owner) {
        BindingAdapters.bindText(headerView, model.getHeader(), owner);
        AdBindings.bindBanner(slotView, model.getAdUnitId());
    }
}
