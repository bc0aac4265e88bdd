/*
 * Adapts a channels strip presenter into a content item. It builds one channel view model per
 * channel, a visible title button with no label, and a fixed channel-strip theme and content type.
 */
package app.collection.ui

import binding.ActionModel
import app.channel.blocks.ChannelsStripItem
import app.content.model.ContentDetails
import app.content.model.ContentItem
import app.strip.StripTheme
import app.strip.StripThemes
import app.graphql.model.BlockContentTypes.INSTANCE as BlockContentTypes
import app.graphql.model.TypedContent
import app.mapping.toFontWeight
import app.navigation.NavigationDelegate
import home.ChannelViewModel
import deferred.emptyDeferred
import viewmodel.BaseViewModel
import we.ButtonModel
import we.ImageFactory

class ProductSummaryViewModel(
    override val id: String,
    private val presenter: ChannelsStripItem,
    productNavigationDelegate: NavigationDelegate
)  : BaseViewModel(), ContentItem, ContentDetails {
    override val items: List<ChannelViewModel> = presenter.channels.map {
                // The ?. calls pass a null URL or title when the channel has no logo or the item
                // has no title. The description image is built from the subtitle alone.
                ChannelViewModel(
                    channelId = it.channel,
                    logo = ImageFactory.create(url = it.channel.logo?.url, title = it.title?.toFontWeight()),
                    description = ImageFactory.create(title = it.subtitle?.toFontWeight()),
                    productNavigationDelegate
                )
    }
    override val title: ActionModel = ButtonModel().apply {
        setVisible(emptyDeferred(true))
    }
    override val metadata: StripTheme = StripThemes.channels
    override val contentType: TypedContent = BlockContentTypes.channelsStripContent
}
