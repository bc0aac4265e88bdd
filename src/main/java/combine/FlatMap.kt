package combine

import cancellation.CancellableScope
import deferred.subscribeCancellableFull
import flow.Flow
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * Maps each value to a flow and passes on the values of all those flows; it completes once the
 * parent and every inner flow have completed.
 */
class FlatMap<T, R>(parent: Publisher<T>, private val block: (T) -> Publisher<R>) : BasePublisherOperator<T, R>(parent), Flow<R> {
    override fun liftSubscriber(subscriber: Subscriber<in R>): OperatorSubscriber<T, R> =
        object : OperatorSubscriber<T, R>(subscriber) {
            private val inners = CancellableScope()
            // The parent counts as one running source until it completes.
            private val running = AtomicInteger(1)
            private val failed = AtomicBoolean(false)

            override fun onValue(value: T, subscriber: Subscriber<in R>) {
                if (failed.get()) return
                running.incrementAndGet()
                block(value).subscribeCancellableFull(inners, { if (!failed.get()) subscriber.onNext(it) }, { onError(it) }, { onSourceDone() })
            }

            // The first error, the parent's or an inner flow's, cancels them all.
            override fun onError(t: Throwable) {
                if (!failed.compareAndSet(false, true)) return
                cancelSubscription()
                super.onError(t)
            }

            override fun onComplete() {
                onSourceDone()
            }

            private fun onSourceDone() {
                if (running.decrementAndGet() == 0 && !failed.get()) subscriber.onComplete()
            }

            override fun onCancel(s: Subscription) {
                super.onCancel(s)
                inners.cancel()
            }
        }
}
