package combine

import cancellation.CancellableTree
import deferred.subscribeCancellableFull
import flow.Flow
import java.util.concurrent.atomic.AtomicInteger
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * Maps each value to a flow and passes on the values of the latest one only: a new value cancels
 * the previous inner flow. It completes once the parent and the latest inner flow have completed.
 */
class SwitchMap<T, R>(parent: Publisher<T>, private val block: (T) -> Publisher<R>) : BasePublisherOperator<T, R>(parent), Flow<R> {
    override fun liftSubscriber(subscriber: Subscriber<in R>): OperatorSubscriber<T, R> =
        object : OperatorSubscriber<T, R>(subscriber) {
            private val inners = CancellableTree()
            private val generation = AtomicInteger()
            @Volatile
            private var parentDone = false
            @Volatile
            private var innerDone = true

            override fun onValue(value: T, subscriber: Subscriber<in R>) {
                val scope = inners.createScope()
                val current = generation.incrementAndGet()
                innerDone = false
                block(value).subscribeCancellableFull(scope, { subscriber.onNext(it) }, { onError(it) }, {
                    if (generation.get() == current) {
                        innerDone = true
                        if (parentDone) subscriber.onComplete()
                    }
                })
            }

            // An error, the parent's or the inner flow's, cancels both.
            override fun onError(t: Throwable) {
                cancelSubscription()
                super.onError(t)
            }

            override fun onComplete() {
                parentDone = true
                if (innerDone) subscriber.onComplete()
            }

            override fun onCancel(s: Subscription) {
                super.onCancel(s)
                inners.cancel()
            }
        }
}
