/*
 * A parcelable route that holds an error string and exposes it as TermsHeaderBase.subtitle. It is
 * not a data class, so equality is by identity.
 */
package app.navigation.route

import app.navigation.TermsHeaderBase
import kotlinx.parcelize.Parcelize

@Parcelize
class ErrorRoute(private val error: String) : TermsHeaderBase(), Route {
    override val subtitle: String
        get() = error
}
