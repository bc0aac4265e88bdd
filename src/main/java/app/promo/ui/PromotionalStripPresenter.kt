package app.promo.ui

import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.n1_2
import androidx.leanback.widget.o0_2
import androidx.leanback.widget.p0_2
import androidx.recyclerview.widget.GridLayoutManager
import app.channelpage.rows.ViewModelListRow
import app.icons.PromoBindings
import ca.tv5.video.R

/**
 * Presents a promotional strip row whose background follows the row's select level.
 */
class PromotionalStripPresenter(
    focusZoomFactor: Int = 1,
    private val allowFocus: Boolean = true,
) : o0_2(
    focusZoomFactor,
) {
    init {
        E(DimmedCardPresenter(R.layout.item_promotional_strip_header))
    }

    override fun B(holder: n1_2.b_2) {
        super.B(holder)
        // Scale the background alpha with the select level.
        val fraction = 0.5f + 0.5f * holder.j()
        holder.b.background?.alpha = (fraction * 255).toInt()
    }

    override fun U(): Boolean {
        return allowFocus
    }

    override fun k(parent: ViewGroup): n1_2.b_2 {
        return super.k(parent).apply {
            val rowGridView: HorizontalGridView? =
                ((b as? p0_2)?.gridView)

            rowGridView?.apply {
                layoutManager?.I1(true)
                (layoutManager as? GridLayoutManager)?.apply {
                    H2(4)
                }
                itemAnimator = null
                // Keeps up to 30 offscreen item views that can be shown again without rebinding.
                setItemViewCacheSize(30)

                setDrawingCacheEnabled(true)
                drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH

                // 127 is the alpha the formula in B gives when j() is 0, about half opacity.
                background?.alpha = 127
            }
        }

    }

    override fun w(holder: n1_2.b_2, item: Any) {
        super.w(holder, item)
        // Only ViewModelListRow rows are themed here. Other rows keep their default background.
        when (val row = holder.g()) {
            is ViewModelListRow -> {
                val stripTheme = row.viewModel.stripTheme()
                PromoBindings.applyThemeBackground(holder.b, stripTheme)

                // This is set after the theme background is applied, so the newly themed
                // background also starts at the 127 alpha.
                holder.b.background?.alpha = 127
            }
        }
    }

}
