/*
 * Maps channel identifiers to ChannelType values in two ways. Slug lookup returns null for a null
 * or unknown slug. Name lookup always returns a type and falls back to a default for unknown
 * names.
 */
package app.model.content

import com.tv5.common.models.ChannelType

object ChannelTypeParser {
    val instance: ChannelTypeParser get() = this

    /**
     * Get the channel type based on a case-insensitive slug.
     */
    fun channelTypeFromSlug(slug: String?): ChannelType? {
        // Lowercasing first makes the match case-insensitive, so "UnisTV" matches "unistv". A null
        // slug stays null and falls through to the else branch.
        return when (slug?.lowercase()) {
            "unistv" -> ChannelTypes.UNIS_TV
            "tv5" -> ChannelTypes.TV5
            "unis" -> ChannelTypes.UNIS
            "tv5mondeplus" -> ChannelTypes.TV5_MONDE_PLUS
            else -> null
        }
    }

    /**
     * Get the channel type based on the `typename`.
     */
    fun channelTypeFromName(typename: String): ChannelType {
        return when (typename.uppercase()) {
            "UNISTV" -> ChannelTypes.UNIS_TV
            "TV5" -> ChannelTypes.TV5
            "UNIS" -> ChannelTypes.UNIS
            "TV5MONDEPLUS" -> ChannelTypes.TV5_MONDE_PLUS
            else -> {
                // An unknown name is printed and mapped to a fallback type instead of failing, so
                // callers never receive null.
                print("Unsupported ChannelType for typename $typename")
                ChannelTypes.TV5
            }
        }
    }
}
