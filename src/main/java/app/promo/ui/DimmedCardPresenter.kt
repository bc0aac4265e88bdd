/*
 * Creates dimmable header cards from a data-binding layout, using AlphaCardViewHolder as the
 * holder. A card starts at half opacity and brightens as its selection level rises. Attach and
 * detach start and stop the holder's lifecycle, bind hands over the item, and unbind releases the
 * binding.
 */
package app.promo.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowHeaderPresenter
import com.squareup.picasso.Transformation

class DimmedCardPresenter(private val layoutId: Int) :
    RowHeaderPresenter() {

    /**
     * Handed to each binding only when its holder is created; cards made before it is set keep the
     * earlier value.
     */
    var imageLoader: Transformation? = null

    /**
     * Skips super, so the card shows the item only through what its layout binds.
     */
    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, o: Any?) {
        (viewHolder as AlphaCardViewHolder).bindItem(o)
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        )
        binding.setVariable(15, imageLoader)
        return AlphaCardViewHolder(binding)
            .apply {
                // This is the opacity that level 0 gives below, so an unselected card needs no
                // level change to look right.
                view.alpha = 0.5f
            }
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        (viewHolder as AlphaCardViewHolder).releaseBinding()
    }

    override fun onViewAttachedToWindow(holder: Presenter.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as AlphaCardViewHolder).start()
    }

    override fun onViewDetachedFromWindow(holder: Presenter.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as AlphaCardViewHolder).stop()
    }

    override fun onSelectLevelChanged(holder: RowHeaderPresenter.ViewHolder) {
        // Level 0 gives 0.5, level 1 gives 1.0, and level 0.6 gives 0.5 + 0.3 = 0.8.
        holder.view.alpha = 0.5f + holder.selectLevel * 0.5f
    }
}
