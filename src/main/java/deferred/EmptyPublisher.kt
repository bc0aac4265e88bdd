/*
 * Publisher that only hands each subscriber a subscription which ignores request and cancel; no
 * value, completion or error is ever sent.
 */
package deferred

import flow.Flow
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class EmptyPublisher : Flow<Any?> {
    override fun subscribe(subscriber: Subscriber<Any?>) {
        subscriber.onSubscribe(EmptySubscription())
    }

    class EmptySubscription : Subscription {
        override fun request(n: Long) {
            // completely ignoring this
        }

        override fun cancel() {
            // ignoring this
        }
    }

}
