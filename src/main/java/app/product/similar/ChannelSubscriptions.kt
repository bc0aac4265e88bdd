package app.product.similar

import flow.Flow

/**
 * The user's newsletter subscriptions, one per channel.
 */
interface ChannelSubscriptions {
    fun updateSubscriptions(tv5MondeNewsletter: Boolean, nationsUniesNewsletter: Boolean, raltaTorNewsletter: Boolean)

    fun observeCanSubscribe(channel: Channel): Flow<Boolean>

    /**
     * id is the backend's NewsletterChannel name.
     */
    enum class Channel(val id: String) {
        TV5("TV5"),
        UNIS("UNIS"),
        RALTATOR("RALTATOR")
    }
}
