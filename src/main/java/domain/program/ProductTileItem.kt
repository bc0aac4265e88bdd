/*
 * Tile presenter that sets up, at construction, the landscape image, a summary title, an optional
 * subtitle and a tile-info badge line built from the product's display title.
 */
package domain.program

import app.graphql.model.ChannelContent
import app.graphql.model.PageTypes.INSTANCE as PageTypes
import app.model.ImageDetails
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.product.buildDisplayTitle
import app.product.getWatchPercent
import app.product.isEpisode
import app.product.isExtra
import app.product.isOrphanTrailer
import app.strip.StripTheme
import com.tv5.common.models.products.Product
import app.i18n.Translator

class ProductTileItem(
    product: Product,
    i18N: Translator,
    theme: StripTheme,
    context: ChannelContent,
    highlighted: Boolean,
    position: Int?,
    label: String?
) : ProductPresenter(product, i18N, theme, context, highlighted, position, label) {

	override val image = product.mainLandscapeImage?.let { ImageDetails(it) }
	val titleLabel = StyledLabel(product.shortSummary, TextKeys.productSummary)
	/**
	 * A subtitle appears only for episodes or extras, and never on a product page. For example, an
	 * episode on a product page gets null, while the same episode elsewhere gets its title.
	 */
	val subtitleLabel = product.takeUnless { context == PageTypes.productPage || !it.isEpisode() && !it.isExtra() }
	        ?.title?.let { StyledLabel(it, TextKeys.tileSubtitle) }
	/**
	 * Null whenever buildDisplayTitle returns null.
	 */
	val badgeLabel = product.buildDisplayTitle(i18N, channelBadge)
		?.let { StyledLabel(it, TextKeys.tileInfo) }
	private val isHighlighted = product.isOrphanTrailer()
	private val rank = product.getWatchPercent()
}
