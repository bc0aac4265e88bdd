/*
 * A parcelable route that carries a channel slug and exposes it as TermsScreenBase.title, the
 * property toChannelPageRoute reads back.
 */
package app.navigation.route

import app.navigation.TermsScreenBase
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChannelPageRoute(private val slug: String) : TermsScreenBase(), Route {
    override val title: String
        get() = slug

    override fun toString(): String = "ChannelPageRouteParcelable(slug=$slug)"
}
