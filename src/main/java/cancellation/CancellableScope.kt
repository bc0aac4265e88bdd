/*
 * Groups Cancellable children so that one cancel call reaches them all. Once the scope is
 * cancelled, any child added later is cancelled right after it is appended. Each pass takes a
 * snapshot of the children and removes it from the list before calling cancel on each child in it.
 */
package cancellation

import app.state.AtomicRefWrapper
import app.state.ListMutator
import dispatch.ExtendedBlockRegistry

class CancellableScope: Cancellable {
    private val cancellables = ListMutator<Cancellable>()
    private val jobs = ExtendedBlockRegistry()
    private val cancelledState = AtomicRefWrapper(false)

    private fun cancelChildren() {
        jobs.execute {
            val copy = cancellables.items
            cancellables.removeAll(copy)
            copy.forEach { it.cancel() }
        }
    }

    fun add(cancellable: Cancellable): Cancellable {
        cancellables.appendItem(cancellable)

        if (cancelledState.current()) {
            cancelChildren()
        }

        return cancellable
    }

    fun addBlock(cancellableBlock: () -> Unit) {
        add(CancellableBlock(cancellableBlock))
    }

    override fun cancel() {
        if (cancelledState.compareAndSet(cancelledState.current(), true)) {
             cancelChildren()
        }
    }

    private class CancellableBlock(private val block: () -> Unit) : Cancellable {
        override fun cancel() {
            block()
        }
    }
}
