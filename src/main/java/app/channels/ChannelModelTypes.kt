package app.channels

import app.model.content.CompoundItem

/**
 * How a product's partner channel is offered: on the Tou.tv site (tou), or through the TV
 * distributors (special).
 */
object ChannelModelTypes {
    val tou = CompoundItem("TOU")
    val special = CompoundItem("SPECIAL")

    /**
     * The partner channel's identity code: TOUTV (any case) is Tou.tv, any other is a
     * distributor's channel.
     */
    fun toModel(code: String?): CompoundItem = if (code?.uppercase() == "TOUTV") tou else special
}
