package combine

import app.state.AtomicRefWrapper
import dispatch.ExtendedBlockRegistry
import flow.Flow
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/**
 * Passes on only the latest value: values that arrive while the subscriber is still busy with an
 * earlier one replace each other, and only the last of them is delivered.
 */
class ThrottleLast<T>(parent: Publisher<T>) : BasePublisherOperator<T, T>(parent), Flow<T> {
    override fun liftSubscriber(subscriber: Subscriber<in T>): OperatorSubscriber<T, T> =
        object : OperatorSubscriber<T, T>(subscriber) {
            private val queue = ExtendedBlockRegistry()
            private val latest = AtomicRefWrapper<Any?>(NONE)

            @Suppress("UNCHECKED_CAST")
            override fun onValue(value: T, subscriber: Subscriber<in T>) {
                latest.read(value)
                queue {
                    val next = latest.read(NONE)
                    if (next !== NONE) subscriber.onNext(next as T)
                }
            }

            override fun onError(t: Throwable) {
                queue { subscriber.onError(t) }
            }

            override fun onComplete() {
                queue { subscriber.onComplete() }
            }
        }

    private object NONE
}
