/*
 * Answers credential checks by passing them to a LinkRouter. The router is built from the
 * environment, the link handler provider and a WeakRouteListener that getSettings also returns.
 */
package app.navigation2

import app.navigation.WeakRouteListener
import app.navigation3.LinkRouter
import com.tv5.mobile.AppConfig
import fk.LinkHandlerProvider

class LinkNavigator(
    environment: AppConfig.Environment,
    linkHandlerProvider: LinkHandlerProvider
) : AuthChecker {
    private val router = WeakRouteListener()
    /**
     * Must stay below router, because getSettings() is called during construction and would return
     * null if router were not yet initialized.
     */
    private val linkHandler = LinkRouter(environment, linkHandlerProvider, getSettings())

    override fun checkCredentials(
        accountId: String?,
        token: String?,
        context: String?
    ): Boolean {
        return linkHandler.canHandle(
            accountId,
            token,
            context
        )
    }

    override fun getSettings(): WeakRouteListener {
        return router
    }
}
