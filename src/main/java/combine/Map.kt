/*
 * Lifts each subscriber into one that calls block on every value and forwards the result; an
 * exception from block propagates out of onNext rather than becoming onError.
 */
package combine

import flow.Flow
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/**
 * Gives each value of the parent through block.
 */
class Map<T, R>(parent: Publisher<T>, private val block: (T) -> R) : BasePublisherOperator<T, R>(parent), Flow<R> {
    override fun liftSubscriber(subscriber: Subscriber<in R>): OperatorSubscriber<T, R> =
        object : OperatorSubscriber<T, R>(subscriber) {
            override fun onValue(value: T, subscriber: Subscriber<in R>) {
                subscriber.onNext(block(value))
            }
        }
}
