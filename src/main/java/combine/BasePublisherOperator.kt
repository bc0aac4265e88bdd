package combine

import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * Base operator for custom Publisher chains.
 * Wraps a parent Publisher and lets a subclass create an OperatorSubscriber.
 * Delegates subscribe to the parent with the lifted subscriber.
 */
abstract class BasePublisherOperator<T, R>(
    private val parentPublisher: Publisher<T>
) : Publisher<R>, Subscriber<T> {

    /**
     * Each subscribe builds a new lifted subscriber, so per-subscriber state lives in the
     * OperatorSubscriber and not in this operator.
     */
    override fun subscribe(s: Subscriber<in R>) {
        parentPublisher.subscribe(liftSubscriber(s))
    }

    /**
     * The parent is subscribed with the lifted subscriber, not with this object, so these
     * callbacks do nothing.
     */
    override fun onNext(value: T) {}

    override fun onSubscribe(s: Subscription) {}

    override fun onError(t: Throwable) {}

    override fun onComplete() {}

    /** Subclass creates the subscriber that forwards to the given one. */
    abstract fun liftSubscriber(subscriber: Subscriber<in R>): OperatorSubscriber<T, R>
}
