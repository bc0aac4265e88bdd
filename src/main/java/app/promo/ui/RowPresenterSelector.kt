/*
 * Chooses a leanback row presenter for each page row by its class, and for ExtraListRow also by
 * its strip theme. Every presenter is built once per selector, so all rows of one kind share an
 * instance. The context is read only while building the product header presenter's colors.
 * getPresenters lists the same fourteen presenters that getPresenter can return.
 */
package app.promo.ui

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import androidx.leanback.widget.DetailsOverviewRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter
import app.channelpage.rows.AdapterListRow
import app.channelpage.rows.AppVersionRow
import app.channelpage.rows.CardListRow
import app.channelpage.rows.ChannelHeaderRow
import app.channelpage.rows.ContentListRow
import app.channelpage.rows.ExtraListRow
import app.channelpage.rows.PlainListRow
import app.channelpage.rows.ProductsDescriptionRow
import app.channelpage.rows.PromotionHeaderRow
import app.channelpage.rows.SimpleListRow
import app.channelpage.rows.ViewModelListRow
import app.strip.StripThemes
import ca.tv5.video.R

/**
 * An [PresenterSelector] that selects a row presenter for each row type.
 */
class RowPresenterSelector(
    private val context: Context,
) : PresenterSelector() {
    // Presenters for all row types.
    private val adapterListPresenter = PromoBannerRowPresenter()
    private val promotionHeaderPresenter = PromotionHeaderPresenter()
    private val channelHeaderPresenter = ChannelHeaderPresenter()
    private val simpleListPresenter = SimpleListPresenter()
    private val plainListPresenter = PlainListPresenter()
    private val appVersionPresenter = AppVersionPresenter()
    private val stripPresenter = StripPresenter()
    private val promotionalStripPresenter = PromotionalStripPresenter()
    private val productsDescriptionPresenter = ProductsDescriptionPresenter()
    /**
     * Same strip presenter with 4 passed as the focus zoom factor; getPresenter uses it for the
     * four portrait themes.
     */
    private val gridStripPresenter = StripPresenter(4)
    /**
     * allowFocus = false turns off the default select effect, and the shadow is also disabled;
     * only the rounded theme uses this one.
     */
    private val unfocusableStripPresenter = StripPresenter(allowFocus = false).apply {
        setShadowEnabled(false)
    }
    /**
     * The card-list and content-list presenters are plain ListRowPresenters that differ only in
     * their header layout.
     */
    private val cardListPresenter = ListRowPresenter(
        1,
    ).apply {
        setHeaderPresenter(AlphaCardPresenter(R.layout.item_additional_info_header))
    }

    private val contentListPresenter = ListRowPresenter(
        1,
    ).apply {
        setHeaderPresenter(AlphaCardPresenter(R.layout.item_financial_header))
    }

    /**
     * Draws the overview row's detail area using the product header layout, with no strip theme
     * argument.
     */
    private val productHeaderPresenter =
            ThemedTilePresenter2(layoutResourceId = R.layout.tv_item_product_header)
    private val productHeaderRow = FullWidthDetailsOverviewRowPresenter(productHeaderPresenter).apply {

        // Colors are resolved from resources once, at construction, through the context given to
        // the selector.
        val actionBarColor = ContextCompat.getColor(
            context,
            R.color.product_page_tv_action_row
        )
        setActionsBackgroundColor(actionBarColor)

        val detailBackgroundColor = ContextCompat.getColor(
            context,
            R.color.product_page_tv_background
        )

        setBackgroundColor(detailBackgroundColor)
        // Makes the row take part in the entrance transition of its hosting fragment.
        setParticipatingEntranceTransition(true)
        setAlignmentMode(0)
    }

    override fun getPresenter(row: Any?): Presenter {
        // Cases are tested top to bottom and the first matching type wins; null and any unlisted
        // type fall back to stripPresenter.
        return when (row) {
            is AdapterListRow -> adapterListPresenter
            is ChannelHeaderRow -> channelHeaderPresenter
            is PromotionHeaderRow -> promotionHeaderPresenter
            is ProductsDescriptionRow -> productsDescriptionPresenter
            is ViewModelListRow -> promotionalStripPresenter
            is ExtraListRow -> {
                val stripTheme = row.viewModel.metadata

                // Example: an ExtraListRow with portraitLargeOrange metadata gets
                // gridStripPresenter, rounded gets the unfocusable presenter, and any other theme,
                // promotional ones included, gets stripPresenter.
                when (stripTheme) {
                    StripThemes.portraitBlue,
                    StripThemes.portraitOrange,
                    StripThemes.portraitLargeBlue,
                    StripThemes.portraitLargeOrange -> {
                        gridStripPresenter
                    }

                    StripThemes.rounded -> {
                        unfocusableStripPresenter
                    }
                    else -> {
                        stripPresenter
                    }
                }
            }
            is SimpleListRow -> simpleListPresenter
            is PlainListRow -> plainListPresenter
            is AppVersionRow -> appVersionPresenter
            is DetailsOverviewRow -> productHeaderRow
            is CardListRow -> cardListPresenter
            is ContentListRow -> contentListPresenter
            else -> stripPresenter
        }
    }

    /**
     * Leanback relies on this array to know every presenter the selector can hand out, so it must
     * stay in step with getPresenter; each instance appears exactly once.
     */
    override fun getPresenters(): Array<Presenter> {
        return arrayOf(
            adapterListPresenter,
            promotionHeaderPresenter,
            channelHeaderPresenter,
            simpleListPresenter,
            plainListPresenter,
            appVersionPresenter,
            promotionalStripPresenter,
            productsDescriptionPresenter,
            gridStripPresenter,
            unfocusableStripPresenter,
            productHeaderRow,
            cardListPresenter,
            contentListPresenter,
            stripPresenter,
        )
    }
}
