/*
 * Collects loaded items in a queue. On flush it treats the first item as the controller and
 * dispatches the remaining items to it.
 */
package app.navigation2

import app.navigation.NavigationDelegate
import app.navigation.TermsController
import kotlin.collections.ArrayDeque

abstract class QueuedNavigator : SyncListener {
    private val pending = ArrayDeque<Any?>()

    override fun onItemsLoaded(items: List<*>?) {
        // A null list is ignored, and duplicate items are kept in arrival order.
        items?.let { pending.addAll(it) }
    }

    protected fun flushPending(navigationDelegate: NavigationDelegate) {
        // The first item must be a TermsController or null. For a queue [c, a, b] this calls
        // c.dispatch(delegate, [a, b]), and the copied list outlives the clear below.
        val navigator = pending.removeFirstOrNull() as TermsController?
        navigator?.dispatch(navigationDelegate, ArrayList(pending))
        pending.clear()
    }
}
