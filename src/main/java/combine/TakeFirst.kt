/*
 * Forwards the first parent value, then cancels the parent and completes at once, so later values
 * and the parent's own completion are dropped.
 */
package combine

import flow.Flow
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/**
 * Passes on the first value only, then completes and cancels the parent's subscription.
 */
class TakeFirst<T>(parent: Publisher<T>) : BasePublisherOperator<T, T>(parent), Flow<T> {
    override fun liftSubscriber(subscriber: Subscriber<in T>): OperatorSubscriber<T, T> =
        object : OperatorSubscriber<T, T>(subscriber) {
            // Set on the first value and never reset.
            private var taken = false

            override fun onValue(value: T, subscriber: Subscriber<in T>) {
                if (!taken) {
                    taken = true
                    subscriber.onNext(value)
                    cancelSubscription()
                    subscriber.onComplete()
                }
            }

            override fun onComplete() {
                // Once taken, completion was already sent, so this keeps the subscriber from
                // getting onComplete twice.
                if (!taken) super.onComplete()
            }
        }
}
