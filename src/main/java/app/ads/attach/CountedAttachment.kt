/*
 * Reference-counts consumers of this DataProvider: each getCancellable call counts one attach and
 * returns a handle whose cancel counts one detach. onAttach runs only when the count goes from
 * zero to one, with a scope from the shared tree, and onDetach runs when the count returns to
 * zero.
 */
package app.ads.attach

import app.state.AtomicRefWrapper
import cancellation.Cancellable
import cancellation.CancellableScope
import cancellation.CancellableTree

abstract class CountedAttachment(private val maxAttachCount: Int = Int.MAX_VALUE) : DataProvider {

    private val attachCount = AtomicRefWrapper(0)
    private val cancellableManager = CancellableTree()

    private fun release() {
        val n = attachCount.current()
        val n_ = n - 1
        attachCount.setOrThrow(n, n_)
        if (n_ == 0) {
            onDetach()
            cancellableManager.createScope()
        }
    }

    protected open fun onAttach(cancellableManager: CancellableScope) {}
    protected open fun onDetach() {}

    override fun getCancellable(): Cancellable {
        val n = attachCount.current()
        val n_ = n + 1
        attachCount.setOrThrow(n, n_)
        // The check runs after the count is raised; with maxAttachCount 1, the first call gives 1
        // and passes, while a second call made before the first handle is cancelled gives 2 and
        // throws IllegalStateException.
        check(n_ <= maxAttachCount) { "attach() can only be called " + maxAttachCount + " time(s) on this instance" }
        if (n_ == 1) onAttach(cancellableManager.createScope())
        return object : Cancellable {
            private val cancelledFlag = AtomicRefWrapper<Boolean>(false)
            override fun cancel() {
                // The flag lets only the first cancel on a handle release, so repeated cancels
                // never decrement the count twice.
                if (cancelledFlag.compareAndSet(false, true))
                    release()
            }
        }

    }
}
