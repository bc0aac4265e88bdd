package home

import actions.ActionHandler
import app.imageflow.SelectableImageItem
import app.navigation.ChannelPageNavigationInfo
import app.navigation.NavigationDelegate
import binding.ActionModel
import binding.HeightSize
import binding.ImageData
import binding.WidthSize
import com.tv5.common.models.Channel
import deferred.emptyDeferred
import flow.Flow
import ui.ArtworkModel
import viewmodel.ActionBlock

/**
 * A channel's tile in the home page's channel strip: its logo, the logo it shows when selected
 * ([description]), and a click that opens the channel's page.
 */
class ChannelViewModel(
    channelId: Channel,
    logo: (WidthSize, HeightSize) -> Flow<ImageData>,
    description: (WidthSize, HeightSize) -> Flow<ImageData>,
    navigationDelegate: NavigationDelegate
) : ArtworkModel(logo, channelId.slug.orEmpty()) {
    val pictureCard = SelectableImageItem(logo, description)

    override val clickAction: ActionModel = ActionBlock().apply {
        clickAction = emptyDeferred(ActionHandler { origin ->
            navigationDelegate.onOptionSelected(ChannelPageNavigationInfo(channelId.slug.orEmpty()), origin)
        })
    }
}
