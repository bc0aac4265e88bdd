/*
 * Base class for one-shot tasks that also act as a `BehaviorSubject` starting at null. `execute`
 * hands `perform` to a dispatch registry exactly once. Subclasses finish through `succeed` or
 * `fail`, which cancel the shared `job` and complete the subject.
 */
package execution

import app.graphql.registry.BlockRegistries
import app.state.AtomicRefWrapper
import cancellation.CancellableScope
import com.dralanor.trikot.streams.reactive.executable.AlreadyStartedException
import deferred.BehaviorSubject
import dispatch.BlockRegistry

abstract class ExecutableTask(
    private val executionQueue: BlockRegistry = BlockRegistries.INSTANCE.defaultRegistry
): BehaviorSubject<Any?>(null),
    Executable {

    protected val job = CancellableScope()
    /**
     * `compareAndSet` lets only the first `execute` through, even when calls race; later calls
     * throw.
     */
    private val started = AtomicRefWrapper(false)

    override fun cancel() {
        job.cancel()
    }

    override fun complete() {
        // The job is cancelled before completing, so cancellable work stops once subscribers learn
        // the task has ended.
        cancel()
        super.complete()
    }

    final override fun execute() {
        if (started.compareAndSet(false, true)) {
            executionQueue.dispatch {
                perform(job)
            }
        } else {
            throw AlreadyStartedException()
        }
    }

    abstract fun perform(job: CancellableScope)

    fun fail(error: Throwable) {
        cancel()
        completeExceptionally(error)
    }

    fun succeed(o: Any?) {
        // The value is set before completing, so subscribers receive the result before the
        // completion signal.
        setValue(o)
        complete()
    }

}
