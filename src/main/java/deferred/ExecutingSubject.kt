/*
 * Subject whose executionBlock runs on serialQueue when it becomes active; each value the returned
 * publisher emits becomes the subject's value. Before each run and on becoming inactive, a fresh
 * scope is taken from cancellableManager, and the run subscribes within it.
 */
package deferred

import app.state.AtomicRefWrapper
import cancellation.CancellableScope
import cancellation.CancellableTree
import org.reactivestreams.Publisher
import dispatch.ExtendedBlockRegistry

// Runs the execution block when it becomes active and cancels the run when it becomes inactive
abstract class ExecutingSubject<T>(
    private val executionBlock: (CancellableScope, Boolean) -> Publisher<T>,
    initialValue: T?,
    private val serialQueue: ExtendedBlockRegistry
) : BehaviorSubject<T>(initialValue, serialQueue) {

    abstract fun execute()

    private val cancellableManager = CancellableTree()

    protected val running = AtomicRefWrapper(false)

    private fun cancelPending(): Unit = serialQueue {
        cancellableManager.createScope()
    }

    protected fun runExecution(): Unit = serialQueue {
        // Captured before the run; when true, each emitted value calls setOrThrow to set running
        // back to false.
        val wasRunning = running.current
        val c = cancellableManager.createScope()
        executionBlock(c, wasRunning).subscribeCancellable(c, {
            value = it
            if (wasRunning) {
                running.setOrThrow(running.current, false)
            }
        })
    }

    override fun onActive() {
        super.onActive()
        runExecution()
    }

    override fun onInactive() {
        super.onInactive()
        cancelPending()
    }

}
