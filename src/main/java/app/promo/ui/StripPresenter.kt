/*
 * Leanback list-row presenter for ordinary strips, with a translucent card header.
 * createRowViewHolder tunes each new row's inner HorizontalGridView for prefetching and view
 * caching, and allowFocus switches the default select effect on or off.
 */
package app.promo.ui

import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ListRowView
import ca.tv5.video.R

class StripPresenter(
    focusZoomFactor: Int = 1,
    private val allowFocus: Boolean = true,
) : ListRowPresenter(
    focusZoomFactor,
) {
    init {
        setHeaderPresenter(AlphaCardPresenter(R.layout.item_strip_header))
    }

    /**
     * Returning false, as the rounded-theme instance does, stops the default select effect on the
     * row's items.
     */
    override fun isUsingDefaultListSelectEffect(): Boolean {
        return allowFocus
    }

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        return super.createRowViewHolder(parent).apply {
            val rowGridView: HorizontalGridView? =
                ((view as? ListRowView)?.gridView)

            // Prefetching 4 items on first layout and caching 30 off-screen item views trades
            // memory for fewer rebinding passes while scrolling.
            rowGridView?.apply {
                layoutManager?.setItemPrefetchEnabled(true)
                setInitialPrefetchItemCount(4)
                itemAnimator = null
                setItemViewCacheSize(30)

                setDrawingCacheEnabled(true)
                drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            }
        }

    }


}
