package app.core

import app.alerts.MessageBanner
import app.alerts.Notice
import app.navigation.TermsController
import app.navigation.WeakNavigationListener
import app.navigation2.QueuedNavigator
import session.SessionComponent

/**
 * The session of an activity: its banners and its router. Routes are queued until the activity
 * resumes, then the first one is handed to the attached navigator with the others as its payload.
 */
class AppRouter(
    private val notice: Notice?,
    private val messageBanner: MessageBanner,
) : QueuedNavigator(), SessionComponent {
    private val navigators = WeakNavigationListener()

    override fun navigators(): WeakNavigationListener = navigators

    override fun getNotice(): Notice? = notice

    override fun getMessageBanner(): MessageBanner = messageBanner

    /**
     * Null (no routes in the intent) queues nothing.
     */
    fun openRoutes(routes: List<TermsController>?) = onItemsLoaded(routes)

    fun resume() = onRefresh()

    override fun onRefresh() = flushPending(navigators)
}
