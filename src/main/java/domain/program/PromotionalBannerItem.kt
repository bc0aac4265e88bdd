/*
 * Promotional banner built on ProductItem. It adds a summary title, a subtitle that is always
 * present, and a centred "more info" tile with normal and highlighted arrow icons. It also
 * replaces the default badge with no icon.
 */
package domain.program

import app.graphql.model.ChannelContent
import app.model.HorizontalAlignments.INSTANCE as HorizontalAlignments
import app.model.Icon
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.StyledLabel
import app.model.Tile
import app.model.TextKeys.INSTANCE as TextKeys
import app.product.isEpisode
import app.product.isExtra
import app.strip.StripTheme
import app.translations.TranslationKeys
import com.tv5.common.models.products.Product
import app.i18n.Translator

class PromotionalBannerItem(
    product: Product,
    i18N: Translator,
    theme: StripTheme,
    context: ChannelContent,
    highlighted: Boolean,
    position: Int?,
    label: String?
) : ProductItem(product, i18N, theme, context, highlighted, position, label) {

    val subtitle = createSubtitle(product)
    val titleLabel = StyledLabel(product.shortSummary, TextKeys.productSummary)
    val moreInfoButton: Tile = Tile.factory.create(
        i18N.translateOptional(TranslationKeys.PROMOTIONALBANNER_MORE_INFO_LABEL),
        IconTypes.longArrowRight,
        HorizontalAlignments.center,
        IconTypes.longArrowRightHighlighted
    )
    private val badgeStyle: Icon = IconTypes.none

    /**
     * Always the none icon, whatever default badge the parent would give.
     */
    override val defaultBadge: Icon get() = badgeStyle

    /**
     * Unlike ProductTileItem, this never returns null: a product that is neither an episode nor an
     * extra gets a subtitle label whose text is empty.
     */
    private fun createSubtitle(product: Product): StyledLabel {
        val target = when {
            product.isEpisode() || product.isExtra() -> product
            else -> null
        }
        val text = target?.title ?: ""
        return StyledLabel(text, TextKeys.tileSubtitle)
    }
}
