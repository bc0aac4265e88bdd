/*
 * Open product presenter that sets up a landscape image, an orphan-trailer badge flag and a
 * description styled as tile info. By default it is highlighted and has no position or label;
 * PromotionalBannerItem extends it.
 */
package domain.program

import app.graphql.model.ChannelContent
import app.model.ImageDetails
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.product.buildDisplaySubtitle
import app.product.isOrphanTrailer
import app.strip.StripTheme
import com.tv5.common.models.products.Product
import app.i18n.Translator

open class ProductItem(
    product: Product,
    i18N: Translator,
    theme: StripTheme,
    context: ChannelContent,
    highlighted: Boolean = true,
    position: Int? = null,
    label: String? = null
) : ProductPresenter(product, i18N, theme, context, highlighted, position, label) {

    /**
     * Rebuilt on every read from the translator and channelBadge; it is null when product is null
     * or no subtitle is built.
     */
    val description: StyledLabel?
        get() = product?.let { it.buildDisplaySubtitle(translator, channelBadge) }
            ?.let { StyledLabel(it, TextKeys.tileInfo) }

    override val image = createImage(product)

    /**
     * Set once at construction, so isBadgeVisible keeps returning the same answer.
     */
    private val hasBadge = product.isOrphanTrailer()

    fun isBadgeVisible(): Boolean = hasBadge

    private fun createImage(product: Product): ImageDetails? {
        return product.mainLandscapeImage?.let { ImageDetails(it) }
    }
}
