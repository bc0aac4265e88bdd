/*
 * Exposes an error text as the subtitle inherited from TermsHeaderBase.
 */
package app.navigation

class ErrorPageNavigationInfo(
    private val error: String,
) : TermsHeaderBase() {

    override val subtitle: String
        get() = error

}
