package combine

import flow.Flow
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/**
 * Drops a value equal to the one passed on just before it; the first value always passes.
 */
class DistinctUntilChanged<T>(parent: Publisher<T>) : BasePublisherOperator<T, T>(parent), Flow<T> {
    override fun liftSubscriber(subscriber: Subscriber<in T>): OperatorSubscriber<T, T> =
        object : OperatorSubscriber<T, T>(subscriber) {
            private var hasLast = false
            private var last: T? = null

            override fun onValue(value: T, subscriber: Subscriber<in T>) {
                if (!hasLast || last != value) {
                    hasLast = true
                    last = value
                    subscriber.onNext(value)
                }
            }
        }
}
