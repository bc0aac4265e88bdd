/*
 * Product presenter whose image is the product's main landscape image, or null when the product
 * has none; every other value comes from ProductPresenter unchanged.
 */
package domain.program

import app.graphql.model.ChannelContent
import app.model.ImageDetails
import app.strip.StripTheme
import com.tv5.common.models.products.Product
import app.i18n.Translator

class ImageProductItem(
    product: Product,
    i18N: Translator,
    theme: StripTheme,
    context: ChannelContent
) : ProductPresenter(product, i18N, theme, context) {
    override val image = createImage(product)

    private fun createImage(product: Product): ImageDetails? {
        return product.mainLandscapeImage?.let { ImageDetails(it) }
    }
}
