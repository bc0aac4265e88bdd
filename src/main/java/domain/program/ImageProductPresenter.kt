/*
 * Presents a product as a landscape image tile with no corner badge, and builds an extra info line
 * on request.
 */
package domain.program

import app.graphql.model.ChannelContent
import app.i18n.Translator
import app.model.Icon
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.ImageDetails
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.product.buildDisplaySubtitle
import app.strip.StripTheme
import com.tv5.common.models.products.Product

class ImageProductPresenter(
        product: Product,
        i18N: Translator,
        stripTheme: StripTheme,
        context: ChannelContent,
        promoted: Boolean,
        position: Int?,
        label: String?
) : ProductPresenter(product, i18N, stripTheme, context, promoted, position, label) {

    override val image: ImageDetails? = resolveImage(product)

    override val defaultBadge: Icon? = IconTypes.none

    /**
     * Computed on each call rather than stored. It returns null when there is no product or no
     * subtitle can be built; otherwise the subtitle, built from the translator and the channel
     * badge, is styled as tile info text.
     */
    fun getDescription(): StyledLabel? {
        return product?.let { it.buildDisplaySubtitle(translator, channelBadge) }
                ?.let { StyledLabel(it, TextKeys.tileInfo) }
    }

    private fun resolveImage(product: Product): ImageDetails? {
        // Null when the product has no landscape image.
        val image = product.mainLandscapeImage ?: return null
        return ImageDetails(image)
    }
}
