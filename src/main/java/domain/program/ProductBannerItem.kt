/*
 * Banner presenter that uses the product's main portrait image, or null when there is none.
 * Highlighting, position and label go unchanged to ChannelProductPresenter.
 */
package domain.program

import app.graphql.model.ChannelContent
import app.model.ImageDetails
import com.tv5.common.models.products.Product
import app.strip.StripTheme
import app.i18n.Translator

class ProductBannerItem(
    product: Product,
    i18N: Translator,
    theme: StripTheme,
    context: ChannelContent,
    highlighted: Boolean,
    position: Int?,
    label: String?
) : ChannelProductPresenter(product, i18N, theme, context, highlighted, position, label) {

    override val image = product.mainPortraitImage?.let { ImageDetails(it) }

}
