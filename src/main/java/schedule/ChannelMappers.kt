/*
 * Maps a ChannelType to three things: the analytics event value, the schedule icon and the page
 * theme for that channel. Only tv5 and unis have entries. Any other type prints a message and
 * falls back to null, ImageResource.none() or PageThemes.DEFAULT.
 */
package schedule

import com.tv5.common.models.ChannelType
import app.model.content.ChannelTypes
import app.poster.ImageAsset
import app.model.Network2 as PageTheme
import app.model.NetworkRegistry as PageThemes
import analytics2.EventValue
import app.resource.Resource as ImageResource

/**
 * A null result means no menu-click event is tracked by callers that apply it through ?.let.
 */
fun ChannelType.toAnalyticsEvent(): EventValue? {
    return when (this) {
        ChannelTypes.tv5 -> EventValue.SCHEDULE_TV5
        ChannelTypes.unis -> EventValue.SCHEDULE_UNIS
        else -> null.also { print("Unsupported EventParamValue for ChannelType : ${this@toAnalyticsEvent.name}") }
    }
}

internal fun ChannelType.toImageResource(): ImageResource {
    return when (this) {
        ChannelTypes.tv5 -> ImageAsset.SCHEDULE_ICON_TV5
        ChannelTypes.unis -> ImageAsset.SCHEDULE_ICON_UNIS
        else -> ImageResource.none().also { print("Unsupported ImageResource for ChannelType : ${this@toImageResource.name}") }
    }
}

internal fun ChannelType.toPageTheme(): PageTheme {
    return when (this) {
        ChannelTypes.tv5 -> PageThemes.TV5
        ChannelTypes.unis -> PageThemes.UNIS
        else -> PageThemes.DEFAULT.also { print("Unsupported PageTheme for ChannelType : ${this@toPageTheme.name}") }
    }
}
