/*
 * Creates ChannelContent from a name and an optional type; the subtitle always stays null.
 */
package app.graphql.model

import com.tv5.common.models.ChannelType

object ChannelContentFactory {
    fun create(name: String, type: ChannelType?): ChannelContent =
        ChannelContent(name = name, channelType = type)
}
