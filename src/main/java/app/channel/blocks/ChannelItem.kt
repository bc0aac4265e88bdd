/*
 * Derives display data for one channel. Title and subtitle come from the model built from the
 * channel identity. A header click event is prepared only on the home page.
 */
package app.channel.blocks

import com.tv5.common.models.Channel
import analytics.ClickEventFactory
import app.model.content.ChannelModelFactory
import app.graphql.model.ChannelContent
import app.graphql.model.PageTypes.INSTANCE as PageTypes
import app.model.content.ChannelTypeParser

class ChannelItem(val channel: Channel, context: ChannelContent) {
    private val channelType = ChannelTypeParser.channelTypeFromSlug(channel.slug)
    private val slug = channel.slug
    val title = ChannelModelFactory.channelModelOf(channel.identity).primary
    val subtitle = ChannelModelFactory.channelModelOf(channel.identity).secondary
    /**
     * Any context other than the home page leaves this null.
     */
    private val favoriteAction = if (context== PageTypes.homePage) ClickEventFactory.channelHeaderEvent(channel) else null
}
