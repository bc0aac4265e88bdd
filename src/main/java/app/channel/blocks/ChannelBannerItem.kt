/*
 * Turns a channel banner block into display fields. The title and description become styled labels
 * with banner text keys. Each optional image is wrapped only when present, otherwise it stays
 * null. The action comes from the block's type name.
 */
package app.channel.blocks

import app.graphql.model.ContentTypeResolver
import app.model.ImageDetails
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.promo.model.BlockItem
import com.tv5.common.models.blocks.ArtisanBlocksChannelBannerContent

class ChannelBannerItem(block: ArtisanBlocksChannelBannerContent):BlockItem() {
    val slug = block.channel.slug
    override val label = StyledLabel(block.channel.title, TextKeys.bannerTitle)
    val imageSource = StyledLabel(block.channel.description, TextKeys.bannerDescription)
    val image = block.channel.image?.let{ ImageDetails(it) }
    val logo = block.channel.logo?.let { ImageDetails(it) }
    val banner = block.channel.imageMobile?.let { ImageDetails(it) }
    private val title = block.channel.title
    override val action = ContentTypeResolver.resolve(block.typeName)

}
