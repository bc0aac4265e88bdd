package app.model.content

/**
 * Maps a channel's identity code (as the backend sends it, e.g. "TV5") to its channel model.
 */
object ChannelModelFactory {

    /**
     * Case-insensitive; a null or unknown code gives [CompoundItems.other].
     */
    fun channelModelOf(code: String?): CompoundItem =
        when (code?.uppercase()) {
            "TV5" -> CompoundItems.tv5()
            "UNIS", "UNISTV" -> CompoundItems.unis()
            "TV5MONDEPLUS" -> CompoundItems.tv5MondePlus()
            else -> CompoundItems.other()
        }
}
