package common

import app.core.AppRouter

/**
 * Holds the router of the activity in front while its fragments are resumed: the routes queued
 * while it was in the background are handed on when it is registered again.
 */
class AppLifecycleObserver {
    private var router: AppRouter? = null

    fun register(router: AppRouter) {
        this.router = router
        router.resume()
    }

    fun unregister(owner: Any) {
        router = null
    }
}
