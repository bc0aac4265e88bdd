/*
 * Presents a product as a portrait tile, using the product's portrait image, an editorial subtitle
 * and portrait-sized channel logos, with no corner badge. The base presenter's initialisers run
 * first, and then these values are computed once, at construction.
 */
package domain.program

import app.graphql.model.ChannelContent
import app.i18n.Translator
import app.model.Icon
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.ImageDetails
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.TileStyles
import app.model.content.ChannelModelFactory
import app.model.content.CompoundItems
import app.product.isExtra
import app.strip.StripTheme
import com.tv5.common.models.products.Product

open class ChannelProductPresenter(
        product: Product,
        i18N: Translator,
        stripTheme: StripTheme,
        context: ChannelContent,
        promoted: Boolean,
        position: Int?,
        label: String?
) : ProductPresenter(product, i18N, stripTheme, context, promoted, position, label) {

    override val image: ImageDetails? = resolveImage(product)

    /**
     * The tile style is derived from the strip theme passed in.
     */
    val theme = TileStyles.forStripTheme(stripTheme)
    private val themeName: String = theme.name

    /**
     * Null when the product has no editorial label, so the tile then has no subtitle.
     */
    val subtitle: StyledLabel? = product.editorialLabel?.let { StyledLabel(it, TextKeys.tileSubtitle) }

    override val defaultBadge: Icon? = IconTypes.none

    override val channelBadge: Icon? = resolveProductBadge(product)

    /**
     * Follows the base badge rules but with portrait logos. Extra products get no badge, and any
     * channel other than the three listed yields null.
     */
    private fun resolveProductBadge(product: Product?): Icon? {
        if (product != null && product.isExtra()) return null
        val channelType = ChannelModelFactory.channelModelOf(product?.channel?.identity)
        return if (channelType == CompoundItems.tv5MondePlus()) IconTypes.channelLogoStripPortraitStreaming
        else if (channelType == CompoundItems.tv5()) IconTypes.channelLogoStripPortraitPrimary
        else if (channelType == CompoundItems.unis()) IconTypes.channelLogoStripPortraitSecondary
        else null
    }

    private fun resolveImage(product: Product): ImageDetails? {
        // Null when the product has no portrait image, so the tile has no image.
        val image = product.mainPortraitImage ?: return null
        return ImageDetails(image)
    }
}
