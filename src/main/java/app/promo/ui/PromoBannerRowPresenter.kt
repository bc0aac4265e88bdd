/*
 * Presents the promo banner row in a Leanback list. It inflates the tabbed banner layout and uses
 * that layout's grid as the row's grid view. Row selection is forwarded to the item-selected
 * listener. Leanback's default select effect and shadow are turned off, and row expansion is
 * overridden to do nothing.
 */
package app.promo.ui

import android.view.ViewGroup
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.ListRowPresenter
import ca.tv5.video.R
import androidx.databinding.ViewDataBinding
import app.ui.binding2.TabbedGridBinding

internal class PromoBannerRowPresenter : BindingGridPresenter(R.layout.item_tv_promo_banners_content) {
    override fun onRowViewSelected(holder: RowPresenter.ViewHolder, selected: Boolean) =
        dispatchItemSelectedListener(holder, selected)

    override fun isUsingDefaultListSelectEffect() = false

    override fun isUsingDefaultShadow() = false

    override fun createRowViewHolder(parent: ViewGroup): ListRowPresenter.ViewHolder {
        // The header presenter is cleared before super builds the holder, so the row is created
        // without a header view.
        this.setHeaderPresenter(null)
        val viewHolder = super.createRowViewHolder(parent)

        // The row takes the full parent width and a fixed height from
        // promotional_banner_tv_height, converted to whole pixels by toInt.
        viewHolder.view.layoutParams = ViewGroup.LayoutParams(
            parent.width,
            parent.resources.getDimension(R.dimen.promotional_banner_tv_height).toInt(),
        )

        return viewHolder
    }

    /**
     * The binding must be a TabbedGridBinding; any other binding type throws a ClassCastException
     * here.
     */
    override fun createGridView(binding: ViewDataBinding): HorizontalGridView =
        (binding as TabbedGridBinding).grid

    override fun onRowViewExpanded(holder: RowPresenter.ViewHolder, expanded: Boolean) {}
}
