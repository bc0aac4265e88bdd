package app.promo.ui

import android.view.ViewGroup
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.n1_2
import androidx.leanback.widget.o0_2
import ca.tv5.video.R
import app.ui.binding2.TabbedGridBinding

/**
 * Row presenter for the promotional banner strip; the carousel it manages is the binding's
 * carousel view.
 */
internal class PromoBannerRowPresenter : BindingGridPresenter<TabbedGridBinding>(R.layout.item_tv_promo_banners_content) {
    override fun A(holder: n1_2.b_2, selected: Boolean) =
        l(holder, selected)

    override fun U() = false

    override fun V() = false

    override fun k(parent: ViewGroup): o0_2.d_2 {
        this.E(null)
        val viewHolder = super.k(parent)

        // Replaces the inflated layout params so the row spans the parent's width at the fixed
        // banner height.
        viewHolder.b.layoutParams = ViewGroup.LayoutParams(
            parent.width,
            parent.resources.getDimension(R.dimen.promotional_banner_tv_height).toInt(),
        )

        return viewHolder
    }

    override fun findCarousel(binding: TabbedGridBinding): HorizontalGridView =
        binding.carousel

    /**
     * Left empty, so the expanded flag changes nothing in this row.
     */
    override fun z(holder: n1_2.b_2, expanded: Boolean) {}
}
