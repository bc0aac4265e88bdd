package combine

import flow.Flow
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/**
 * Turns an error of the parent into a last value, block's answer to it, followed by completion.
 */
class OnErrorReturn<T>(parent: Publisher<T>, private val block: (Throwable) -> T) : BasePublisherOperator<T, T>(parent), Flow<T> {
    override fun liftSubscriber(subscriber: Subscriber<in T>): OperatorSubscriber<T, T> =
        object : OperatorSubscriber<T, T>(subscriber) {
            override fun onValue(value: T, subscriber: Subscriber<in T>) {
                subscriber.onNext(value)
            }

            override fun onError(t: Throwable) {
                subscriber.onNext(block(t))
                subscriber.onComplete()
            }
        }
}
