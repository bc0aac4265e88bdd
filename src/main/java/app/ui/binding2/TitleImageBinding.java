/*
 * Abstract binding for a tile with title and subtitle text, a poster image and a tile image, plus
 * an ItemData and a LifecycleOwnerWrapper kept for subclasses. Both setters are abstract and no
 * getters are declared, so only a subclass can read the stored item.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.selection.ItemData;
import binding.LifecycleOwnerWrapper;

public abstract class TitleImageBinding extends ViewDataBinding {
    public final TextView itemSubtitle;
    public final TextView itemTitle;
    public final ImageView posterImage;
    public final ImageView tileImage;
    protected ItemData mItem;
    protected LifecycleOwnerWrapper mViewModel;

    protected TitleImageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemSubtitle,
        TextView itemTitle, ImageView posterImage, ImageView tileImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemSubtitle = itemSubtitle;
        this.itemTitle = itemTitle;
        this.posterImage = posterImage;
        this.tileImage = tileImage;
    }

    public abstract void setItem(ItemData Item);

    public abstract void setViewModel(LifecycleOwnerWrapper ViewModel);
}
