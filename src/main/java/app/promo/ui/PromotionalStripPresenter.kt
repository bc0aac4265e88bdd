/*
 * Leanback list-row presenter for promotional strips, with a dimmed header and a row background
 * whose opacity follows selection. createRowViewHolder tunes the inner grid for prefetching and
 * caching. onBindRowViewHolder themes the background from the row's view-model metadata, and
 * onSelectLevelChanged then rescales that background's alpha as the row's select level moves.
 */
package app.promo.ui

import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ListRowView
import app.channelpage.rows.ViewModelListRow
import app.icons.PromoBindings
import ca.tv5.video.R

/**
 * Presents a promotional strip row whose background follows the row's select level.
 */
class PromotionalStripPresenter(
    focusZoomFactor: Int = 1,
    private val allowFocus: Boolean = true,
) : ListRowPresenter(
    focusZoomFactor,
) {
    init {
        setHeaderPresenter(DimmedCardPresenter(R.layout.item_promotional_strip_header))
    }

    override fun onSelectLevelChanged(holder: RowPresenter.ViewHolder) {
        super.onSelectLevelChanged(holder)
        // Scale the background alpha with the select level.
        val fraction = 0.5f + 0.5f * holder.getSelectLevel()
        holder.view.background?.alpha = (fraction * 255).toInt()
    }

    /**
     * When allowFocus is false, ListRowPresenter's default select effect is not applied to the
     * items.
     */
    override fun isUsingDefaultListSelectEffect(): Boolean {
        return allowFocus
    }

    /**
     * Tuning is applied only when the holder's view is a ListRowView; otherwise the holder is
     * returned as the superclass built it.
     */
    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        return super.createRowViewHolder(parent).apply {
            val rowGridView: HorizontalGridView? =
                ((view as? ListRowView)?.gridView)

            rowGridView?.apply {
                layoutManager?.setItemPrefetchEnabled(true)
                setInitialPrefetchItemCount(4)
                // With no item animator, item changes are applied without change animations.
                itemAnimator = null
                setItemViewCacheSize(30)

                setDrawingCacheEnabled(true)
                drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH

                // 127 is the alpha the formula in onSelectLevelChanged gives when getSelectLevel()
                // is 0, about half opacity.
                background?.alpha = 127
            }
        }

    }

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder, item: Any) {
        super.onBindRowViewHolder(holder, item)
        when (val row = holder.getRow()) {
            is ViewModelListRow -> {
                val stripTheme = row.viewModel.metadata
                PromoBindings.applyThemeBackground(holder.view, stripTheme)

                // A freshly themed background starts at the unselected alpha, and
                // onSelectLevelChanged raises it once the row is selected. Rows of other types
                // keep whatever the super call left.
                holder.view.background?.alpha = 127
            }
        }
    }

}
