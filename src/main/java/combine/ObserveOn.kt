/*
 * Lifts each subscriber into one that wraps onNext, onError and onComplete in blocks given to
 * dispatcher, so none reaches the downstream subscriber directly; onSubscribe, request and cancel
 * are not dispatched and run in the caller through the inherited methods.
 */
package combine

import dispatch.BlockRegistry
import flow.Flow
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/**
 * Delivers values, the error and the completion from blocks run by dispatcher.
 */
class ObserveOn<T>(parent: Publisher<T>, private val dispatcher: BlockRegistry) : BasePublisherOperator<T, T>(parent), Flow<T> {
    override fun liftSubscriber(subscriber: Subscriber<in T>): OperatorSubscriber<T, T> =
        object : OperatorSubscriber<T, T>(subscriber) {
            override fun onValue(value: T, subscriber: Subscriber<in T>) {
                dispatcher.dispatch { subscriber.onNext(value) }
            }

            override fun onError(t: Throwable) {
                dispatcher.dispatch { subscriber.onError(t) }
            }

            override fun onComplete() {
                dispatcher.dispatch { subscriber.onComplete() }
            }
        }
}
