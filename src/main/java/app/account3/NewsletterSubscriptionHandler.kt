/*
 * Keeps newsletter subscriptions for three channels in a SessionCache keyed by channel id and the
 * user's e-mail. updateSubscriptions waits for a cached user with a usable e-mail, then stores or
 * removes an entry for each channel, and only the latest call's subscription stays live.
 * observeCanSubscribe reports the cached Boolean for one channel, or false when the user has no
 * usable e-mail.
 */
package app.account3

import app.data.SessionCache
import app.product.similar.ChannelSubscriptions
import app.product.similar.TermsInfoUseCase
import cancellation.CancellableScope
import deferred.completedDeferred
import deferred.distinctUntilChanged
import deferred.filter
import deferred.flatMap
import deferred.map
import deferred.subscribeCancellable
import flow.Flow

class NewsletterSubscriptionHandler(
    private val userInfoUseCase: TermsInfoUseCase,
    private val newsletterRepository: SessionCache
) : ChannelSubscriptions {

    /**
     * Scope of the latest updateSubscriptions call; it is null until the first call.
     */
    private var subscriptionScope: CancellableScope? = null

    override fun updateSubscriptions(
        tv5MondeNewsletter: Boolean,
        nationsUniesNewsletter: Boolean,
        raltaTorNewsletter: Boolean
    ) {
        // Cancelling first stops an earlier call that is still waiting from applying its stale
        // flags after this one.
        subscriptionScope?.cancel()
        val scope = CancellableScope()
        subscriptionScope = scope
        // Because of distinctUntilChanged, the three writes run once per new e-mail; a refetch
        // that returns the same address does not rewrite them.
        userInfoUseCase.observeCachedUserInfo()
            .filter { HasValidEmailFilter.hasValidEmail(it) }
            .map { EmailExtractor.getEmail2(it) }
            .distinctUntilChanged()
            .subscribeCancellable(scope) { email ->
                applySubscription(tv5MondeNewsletter, ChannelSubscriptions.Channel.TV5, email)
                applySubscription(nationsUniesNewsletter, ChannelSubscriptions.Channel.UNIS, email)
                applySubscription(
                    raltaTorNewsletter,
                    ChannelSubscriptions.Channel.RALTATOR,
                    email
                )
            }
    }

    /**
     * A true state stores the subscription for the channel (subscribes) and a false one removes it
     * (unsubscribes).
     */
    private fun applySubscription(
        subscribed: Boolean,
        channel: ChannelSubscriptions.Channel,
        email: String
    ) {
        if (subscribed) {
            newsletterRepository.store(channel.id, email)
        } else {
            newsletterRepository.remove(channel.id, email)
        }
    }

    override fun observeCanSubscribe(
        channel: ChannelSubscriptions.Channel
    ): Flow<Boolean> {
        // Only non-loading states with user data pass, and each one is then mapped to a lookup for
        // that user's e-mail.
        return userInfoUseCase.observeCachedUserInfo()
            .filter { SignedInFilter.isLoggedIn(it) }
            .flatMap { userInfo ->
                // Without a usable e-mail address there is nothing to look up
                if (userInfo.data!!.email == null || userInfo.data!!.email!!.isBlank())
                    completedDeferred(false)
                else {
                    // Loading and null results are dropped, so the assertion in getBooleanValue
                    // holds.
                    newsletterRepository.load(channel.id, userInfo.data!!.email!!)
                        .filter { SignedInFilterWithValue.isLoggedIn(it) }
                        .map { BooleanValueExtractor.getBooleanValue(it) }
                }
            }
    }
}
