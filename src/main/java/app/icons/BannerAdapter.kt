/*
 * Adapter for the promotional banner carousel that reports bannerCount virtual items whenever it
 * holds any cards, and maps each virtual position back onto the real cards by modulo so paging can
 * loop.
 */
package app.icons

import androidx.lifecycle.LifecycleOwner
import app.content.model.CardModel
import app.recycler.BindingListAdapter
import app.recycler.ItemDiffCallback
import ca.tv5.video.R

class BannerAdapter(
    lifecycleOwner: LifecycleOwner,
    private val bannerCount: Int
) : BindingListAdapter<CardModel>(R.layout.item_promotional_banner_content, 10, 11, lifecycleOwner, ItemDiffCallback()) {
    override fun getItemCount(): Int = if (currentList.isNotEmpty()) bannerCount else 0

    // Positions wrap around the list so the carousel can loop.
    override fun getItem(position: Int): CardModel = super.getItem(position % currentList.size) as CardModel
}
