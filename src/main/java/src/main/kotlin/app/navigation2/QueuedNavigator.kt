package app.navigation2

import app.navigation.NavigationDelegate
import app.navigation.TermsController
import nl.i_2

abstract class QueuedNavigator : SyncListener {
    private val pending = i_2<Any?>()

    override fun onItemsLoaded(items: List<*>?) {
        // A null list is ignored.
        items?.let { pending.addAll(it) }
    }

    protected fun flushPending(navigationDelegate: NavigationDelegate) {
        val navigator = pending.x() as TermsController?
        navigator?.dispatch(navigationDelegate, ArrayList(pending))
        // Dispatch received a copy, so this clear leaves it intact; it also runs when no
        // controller is found.
        pending.clear()
    }
}
