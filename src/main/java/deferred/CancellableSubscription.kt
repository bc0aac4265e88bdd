/*
 * Subscription that forwards values and terminal signals to one subscriber until cancelled;
 * cancelling runs onCancel only when the flag first flips.
 */
package deferred

import app.state.AtomicRefWrapper
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

open class CancellableSubscription(
        private val subscriber: Subscriber<Any?>,
        private val onCancel: (CancellableSubscription) -> Unit
) : Subscription {

    private val cancelled =
            AtomicRefWrapper(false)

    /**
     * Demand is ignored: emit pushes values no matter what the subscriber requested.
     */
    override fun request(n: Long) {
        // ignored
    }

    fun complete() {
        if (!isCancelled) {
            // Cancelling before onComplete means onCancel runs first and any later emits are
            // dropped.
            cancel()
            subscriber.onComplete()
        }
    }

    fun error(error: Throwable) {
        if (!isCancelled) {
            cancel()
            subscriber.onError(error)
        }
    }

    fun emit(value: Any?) {
        if (!isCancelled) {
            subscriber.onNext(value)
        }
    }

    override fun cancel() {
        if (cancelled.compareAndSet(false, true)) {
            onCancel(this)
        }
    }

    val isCancelled: Boolean
        get() = cancelled.current

}
