package combine

import app.state.AtomicRefWrapper
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * The subscriber an operator puts between its parent and the downstream subscriber: values go
 * through onValue, errors and completion pass on as they are, and the downstream subscriber gets
 * this object as its subscription, so request and cancel reach the parent's subscription.
 */
abstract class OperatorSubscriber<T, R>(private val subscriber: Subscriber<in R>) : Subscriber<T>, Subscription {

    private val upstream = AtomicRefWrapper<Subscription?>(null)

    abstract fun onValue(value: T, subscriber: Subscriber<in R>)

    override fun onSubscribe(s: Subscription) {
        upstream.read(s)
        subscriber.onSubscribe(this)
    }

    override fun onNext(t: T) {
        onValue(t, subscriber)
    }

    override fun onError(t: Throwable) {
        subscriber.onError(t)
    }

    override fun onComplete() {
        subscriber.onComplete()
    }

    override fun request(n: Long) {
        upstream.current()?.request(n)
    }

    override fun cancel() {
        upstream.current()?.let { onCancel(it) }
    }

    /** Cancels the parent's subscription; operators that hold more add their own cleanup. */
    open fun onCancel(s: Subscription) {
        s.cancel()
    }

    fun cancelSubscription() {
        cancel()
    }
}
