package app.model

import com.tv5.common.models.Channel

// Known networks, matched against a channel's id; DEFAULT when none matches.
object NetworkRegistry {
    val DEFAULT = Network2(null, "DEFAULT")
    val TV5 = Network2("TV5", "TV5")
    val UNIS = Network2("UNIS", "UNIS")

    fun networkFor(channel: Channel?): Network2 {
        // A null channel or channel id matches DEFAULT first, since DEFAULT's id is null and it
        // leads the list.
        return all.firstOrNull { it.id == channel?.id } ?: DEFAULT
    }

    val all
        get() = listOf(
            DEFAULT,
            TV5,
            UNIS
        )

}
