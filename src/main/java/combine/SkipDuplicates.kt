package combine

import cancellation.CancellableScope
import cancellation.CancellableTree
import flow.Flow
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * Passes on each value that differs from the one before it, paired with a scope of its own; the
 * scope is cancelled when the next distinct value arrives or the subscription is cancelled.
 */
class SkipDuplicates<T>(parent: Publisher<T>) : BasePublisherOperator<T, Pair<CancellableScope, T>>(parent), Flow<Pair<CancellableScope, T>> {
    override fun liftSubscriber(subscriber: Subscriber<in Pair<CancellableScope, T>>): OperatorSubscriber<T, Pair<CancellableScope, T>> =
        object : OperatorSubscriber<T, Pair<CancellableScope, T>>(subscriber) {
            private val scopes = CancellableTree()
            private var hasLast = false
            private var last: T? = null

            override fun onValue(value: T, subscriber: Subscriber<in Pair<CancellableScope, T>>) {
                if (!hasLast || last != value) {
                    hasLast = true
                    last = value
                    subscriber.onNext(scopes.createScope() to value)
                }
            }

            override fun onCancel(s: Subscription) {
                super.onCancel(s)
                scopes.cancel()
            }
        }
}
