package app.core

import androidx.lifecycle.ViewModel
import app.alerts.MessageBanner
import deferred.emptyDeferred
import session.SessionComponent

/**
 * The activity-scoped model of the app's screens: the activity's router and the session's
 * banners. The backend alert (the session's notice) is not wired yet: its use case and factory
 * (app.account3.AlertsUseCase, app.alerts.createAlert) do not build yet.
 */
class AppViewModel : ViewModel() {
    private val router = AppRouter(
        null,
        // Hidden until a message is posted to it.
        MessageBanner().apply { setVisible(emptyDeferred(false)) },
    )

    fun router(): AppRouter = router

    fun getSession(): SessionComponent = router
}
