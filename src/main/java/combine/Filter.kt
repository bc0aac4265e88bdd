/*
 * The lifted subscriber tests each value with block and forwards or drops it; errors and
 * completion pass through the base subscriber unchanged.
 */
package combine

import flow.Flow
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/**
 * Passes on only the values for which block returns true.
 */
class Filter<T>(parent: Publisher<T>, private val block: (T) -> Boolean) : BasePublisherOperator<T, T>(parent), Flow<T> {
    override fun liftSubscriber(subscriber: Subscriber<in T>): OperatorSubscriber<T, T> =
        object : OperatorSubscriber<T, T>(subscriber) {
            override fun onValue(value: T, subscriber: Subscriber<in T>) {
                if (block(value)) subscriber.onNext(value)
            }
        }
}
