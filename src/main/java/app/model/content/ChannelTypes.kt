package app.model.content

import com.tv5.common.models.ChannelType

/**
 * The channels the app knows, each with the slug of its pages.
 */
object ChannelTypes {
    val TV5 = ChannelType("TV5", "tv5")
    val UNIS = ChannelType("UNIS", "unis")
    val UNIS_TV = ChannelType("UNIS_TV", "unistv")
    val TV5_MONDE_PLUS = ChannelType("TV5_MONDE_PLUS", "tv5mondeplus")
}
