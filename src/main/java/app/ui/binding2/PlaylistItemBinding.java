/*
 * Base binding for a playlist item that holds its thumbnail, item list, title and subtitle views,
 * plus two variables, a playlist model and an item handler, for a subclass to set and bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.content.model.PlaylistModel;
import binding.LifecycleOwnerWrapper;

public abstract class PlaylistItemBinding extends ViewDataBinding {

    public final ImageView thumbnail;

    public final RecyclerView itemList;

    public final TextView titleText;

    public final TextView subtitleText;

    protected PlaylistModel mPlaylistModel;

    protected LifecycleOwnerWrapper mItemHandler;

    /**
     * Stores each view once; _localFieldCount passes through to ViewDataBinding as the number of
     * observed fields.
     */
    protected PlaylistItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView thumbnail, RecyclerView itemList, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
