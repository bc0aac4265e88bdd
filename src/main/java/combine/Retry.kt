package combine

import app.state.AtomicRefWrapper
import flow.Flow
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * Subscribes to the parent again whenever it ends with an error, so the downstream subscriber
 * never sees the error; values and completion pass on.
 */
class Retry<T>(private val parent: Publisher<T>) : Flow<T> {

    override fun subscribe(s: Subscriber<in T>) {
        parent.subscribe(RetrySubscriber(s))
    }

    private inner class RetrySubscriber(private val downstream: Subscriber<in T>) : Subscriber<T>, Subscription {
        private val upstream = AtomicRefWrapper<Subscription?>(null)
        private val cancelled = AtomicRefWrapper(false)

        override fun onSubscribe(s: Subscription) {
            // Only the first subscription is handed downstream; later ones replace it silently.
            if (upstream.read(s) == null) {
                downstream.onSubscribe(this)
            }
            if (cancelled.current()) s.cancel() else s.request(Long.MAX_VALUE)
        }

        override fun onNext(t: T) {
            downstream.onNext(t)
        }

        override fun onError(t: Throwable) {
            if (!cancelled.current()) parent.subscribe(this)
        }

        override fun onComplete() {
            downstream.onComplete()
        }

        override fun request(n: Long) {}

        override fun cancel() {
            if (cancelled.compareAndSet(false, true)) upstream.current()?.cancel()
        }
    }
}
