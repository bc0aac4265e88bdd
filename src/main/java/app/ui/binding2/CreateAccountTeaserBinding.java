/*
 * Binds the create-account teaser block through the block binding base. The title, the invitation
 * label and the button observe the model for as long as the owner lives. The products go to a
 * RecyclerView that is set up as a tile list with the model's theme and content type.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.collection.ui.CreateAccountTeaserViewModel;
import app.tiles.TileRecyclerViewKt;
import binding.ActionBindingAdapters;
import binding.BindingAdapters;
import binding.LifecycleOwnerWrapper;

/**
 * Binds item_create_account_teaser_content: the title, the products' tiles, the invitation and its
 * button.
 */
public class CreateAccountTeaserBinding extends BlockModelBinding<CreateAccountTeaserViewModel> {
    private final TextView titleView;
    private final RecyclerView productsView;
    private final TextView labelView;
    private final TextView buttonView;

    public CreateAccountTeaserBinding(DataBindingComponent bindingComponent, View root) {
        // Five views are mapped: the root at 0, then the title, products, label and button, in the
        // order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private CreateAccountTeaserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, CreateAccountTeaserViewModel.class);
        ((View) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.productsView = (RecyclerView) bindings[2];
        this.productsView.setTag(null);
        this.labelView = (TextView) bindings[3];
        this.labelView.setTag(null);
        this.buttonView = (TextView) bindings[4];
        this.buttonView.setTag(null);
        setRootTag(root);
        // The full-invalidation bit makes the first executeBindings pass call bind as soon as a
        // model and an owner are both present.
        invalidateAll();
    }

    @Override
    protected void bind(CreateAccountTeaserViewModel model, LifecycleOwnerWrapper owner) {
        BindingAdapters.bindText(titleView, model.getTitle(), owner);
        TileRecyclerViewKt.setupTileList(productsView, model.getProducts(), owner, model.getTheme(), model.getContentType());
        BindingAdapters.bindText(labelView, model.getSubscribeLabel(), owner);
        ActionBindingAdapters.bindButtonAction(buttonView, model.getSubscribeButton(), owner);
    }
}
