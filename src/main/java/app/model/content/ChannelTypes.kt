package app.model.content

import com.tv5.common.models.ChannelType

/**
 * The channels the app knows, by the names and slugs the backend gives them. The lower-case names
 * are the same values under the names the schedule and product code use.
 */
object ChannelTypes {
    val TV5 = ChannelType("TV5", "tv5")
    val UNIS = ChannelType("UNIS", "unis")
    val UNIS_TV = ChannelType("UNISTV", "unistv")
    val TV5_MONDE_PLUS = ChannelType("TV5MONDEPLUS", "tv5mondeplus")

    /** The two UNIS channels a product set can name: UNIS itself and UNIS TV. */
    val UNIS_PRIMARY = UNIS
    val UNIS_SECONDARY = UNIS_TV

    val tv5 = TV5
    val unis = UNIS
    val tv5MondePlus = TV5_MONDE_PLUS
}
