/*
 * Wraps every channel in the strip as a ChannelItem in its original order, sharing one context.
 */
package app.channel.blocks

import com.tv5.common.models.blocks.ArtisanBlocksChannelsStripContent
import app.graphql.model.ChannelContent
import app.graphql.model.ContentTypeResolver
import app.promo.model.ContentBlock

class ChannelsStripItem(block: ArtisanBlocksChannelsStripContent, context: ChannelContent):ContentBlock() {
    val channels = block.channels.map { ChannelItem(it, context)}.toTypedArray()
    override val action = ContentTypeResolver.resolve(block.typeName)

}
