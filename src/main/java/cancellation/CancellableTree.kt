/*
 * Holds one current CancellableScope at a time. createScope installs a fresh scope and cancels the
 * scope returned from read. cancel marks the tree cancelled and cancels whichever scope is
 * current, and a scope created after that point is cancelled in its jobs block.
 */
package cancellation

import app.state.AtomicRefWrapper
import dispatch.ExtendedBlockRegistry

class CancellableTree: Cancellable {
    private val scope = AtomicRefWrapper(CancellableScope())
    private val cancelledState = AtomicRefWrapper(false)
    private val jobs = ExtendedBlockRegistry()

    fun createScope(): CancellableScope {
        val newScope = CancellableScope()
        val old = scope.read(newScope)
        old.cancel()


        jobs.execute {
            if (cancelledState.current()) {
                newScope.cancel()
            }
        }

        return newScope
    }

    override fun cancel() {
        jobs.execute {
            if (cancelledState.compareAndSet(cancelledState.current(), true)) {
                scope.current().cancel()
            }
        }
    }
}
