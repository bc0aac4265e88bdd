package app.promo.ui

import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.n1_2
import androidx.leanback.widget.o0_2
import androidx.leanback.widget.p0_2
import androidx.recyclerview.widget.GridLayoutManager
import ca.tv5.video.R

class StripPresenter(
    focusZoomFactor: Int = 1,
    private val allowFocus: Boolean = true,
) : o0_2(
    focusZoomFactor,
) {
    init {
        E(AlphaCardPresenter(R.layout.item_strip_header))
    }

    /**
     * Returns the constructor flag. RowPresenterSelector passes false for rounded strips.
     */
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
                // Item change animations are turned off for this grid.
                itemAnimator = null
                // Keeps up to 30 offscreen item views that can be shown again without rebinding.
                setItemViewCacheSize(30)

                setDrawingCacheEnabled(true)
                drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            }
        }

    }


}
