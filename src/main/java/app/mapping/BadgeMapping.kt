package app.mapping

import app.model.Icon
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.content.CompoundItem
import app.model.content.CompoundItems
import binding.ImageViewModel
import ui.createImageFlow
import we.ButtonModel

/**
 * The logo of a banner's channel; a channel without one gives null.
 */
fun trackingInfoToBadgeMapper(channel: CompoundItem): Icon? =
    when (channel) {
        CompoundItems.tv5() -> IconTypes.channelLogoPrimary
        CompoundItems.unis() -> IconTypes.channelLogoSecondary
        CompoundItems.tv5MondePlus() -> IconTypes.channelLogoStreaming
        else -> null
    }

/**
 * The image of an icon.
 */
fun badgeModelMapper(icon: Icon): ImageViewModel = ButtonModel(createImageFlow(icon.toFontWeight()))
