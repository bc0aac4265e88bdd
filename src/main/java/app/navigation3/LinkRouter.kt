/*
 * Decides whether a link split into scheme, host and path can be opened in the app: http and https
 * links go to web link handlers when the host is a configured web domain, and links with the app's
 * own scheme go to app link handlers.
 */
package app.navigation3

import fk.LinkHandlerProvider
import app.navigation.TermsPresenterEvents
import com.tv5.mobile.AppConfig

class LinkRouter(
    private val environment: AppConfig.Environment,
    private val linkHandlerProvider: LinkHandlerProvider,
    private val navigationDelegate: TermsPresenterEvents,
) {

    private val schemes = listOf("http", "https")
    private val appHost = "tv5unis"

    /**
     * The host becomes the first path segment, so host "show" with path "/42" is matched as
     * "/show/42".
     */
    private fun matchesAppLink(host: String, path: String): Boolean =
        linkHandlerProvider.appLinkHandlers.any { handler ->
            handler.matches("/$host$path", navigationDelegate)
        }

    private fun matchesWebLink(host: String, path: String): Boolean =
        if (environment.webAppDomains.contains(host)) {
            linkHandlerProvider.webLinkHandlers.any { handler ->
                handler.matches(path, navigationDelegate)
            }
        } else {
            false
        }

    fun canHandle(scheme: String?, host: String?, path: String?): Boolean =
        when {
            scheme == null || host == null || path == null -> false
            schemes.contains(scheme) -> matchesWebLink(host, path)
            scheme == appHost -> matchesAppLink(host, path)
            else -> false
        }
}
