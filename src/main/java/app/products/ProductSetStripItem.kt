/*
 * Presents one product set as a strip tile. It is a ProductPresenter built with no product, the
 * productSetList theme and a false flag. It overrides image and title with the set's own image and
 * title, styled as a list tile title.
 */
package app.products

import com.tv5.common.models.Channel
import com.tv5.common.models.products.ProductSet
import app.graphql.model.ChannelContent
import app.i18n.Translator
import app.model.ImageDetails
import app.model.TileStyles
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import domain.program.ProductPresenter
import app.strip.StripThemes

class ProductSetStripItem(
    val productSet: ProductSet,
    i18N: Translator,
    context: ChannelContent,
    private val stripTitle: String,
    val channel: Channel?,
) : ProductPresenter(null,
    i18N,
    StripThemes.productSetList,
    context,
    false
) {
    private val slug = productSet.getSlug()
    private val channelName = channel?.name

    private val description = StyledLabel(productSet.getTitle(), TextKeys.productSetListTileTitle)
    private val imageDetails = buildImage(productSet)
    val itemStyle = TileStyles.productSet

    /**
     * Returns null when the set has no image, so the tile gets no image details.
     */
    private fun buildImage(set: ProductSet): ImageDetails? {
        return set.getImage()?.let { ImageDetails(it) }
    }

    override val image get() = imageDetails
    override val title get() = description
}
