/*
 * Publisher that, inside subscribe, synchronously sends every element of values and then
 * completes, with a fresh cancel flag per subscriber.
 */
package deferred

import app.state.AtomicRefWrapper
import flow.Flow
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class IterablePublisher(private val values: Iterable<Any?>) : Flow<Any?> {

    override fun subscribe(subscriber: Subscriber<Any?>) {
        val cancelled = AtomicRefWrapper(false)
        subscriber.onSubscribe(IterableSubscription(cancelled))
        // Checked once before the loop, so cancelling inside onSubscribe suppresses all values;
        // request is ignored, so demand never limits them.
        if (!cancelled.current) {
            values.forEach {
                subscriber.onNext(it)
            }
        }
        if (!cancelled.current) {
            subscriber.onComplete()
        }
    }

    private class IterableSubscription(private val cancelled: AtomicRefWrapper<Boolean>) : Subscription {
        override fun request(n: Long) {
            // completely ignoring this
        }

        override fun cancel() {
            cancelled.compareAndSet(false, true)
        }

    }

}
