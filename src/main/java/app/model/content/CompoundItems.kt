package app.model.content

import app.model.IconTypes.INSTANCE as IconTypes

/**
 * The channel models that pick a tile's channel logos, one instance each, with the channel's logo
 * and its coloured (selected) logo.
 */
object CompoundItems {
    private val tv5 = CompoundItem("TV5", IconTypes.channelLogoPrimary, IconTypes.channelLogoPrimaryColored)
    private val unis = CompoundItem("UNIS", IconTypes.channelLogoSecondary, IconTypes.channelLogoSecondaryColored)
    private val tv5MondePlus = CompoundItem("TV5_MONDE_PLUS", IconTypes.channelLogoStreaming, IconTypes.channelLogoStreamingColored)
    private val other = CompoundItem("OTHER")

    fun tv5() = tv5

    fun unis() = unis

    fun tv5MondePlus() = tv5MondePlus

    fun other() = other
}
