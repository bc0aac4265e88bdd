package deferred

import cancellation.CancellableScope
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * Hands values, the error and the completion to the given blocks until scope is cancelled;
 * cancelling the scope cancels the subscription, and nothing is delivered after it.
 */
class CancellableSubscriber<T>(
    private val scope: CancellableScope,
    private val onNext: (T) -> Unit,
    private val onError: ((Throwable) -> Unit)?,
    private val onComplete: (() -> Unit)?
) : Subscriber<T> {

    @Volatile
    private var cancelled = false

    override fun onSubscribe(s: Subscription) {
        scope.addBlock {
            cancelled = true
            s.cancel()
        }
        s.request(Long.MAX_VALUE)
    }

    override fun onNext(t: T) {
        if (!cancelled) onNext.invoke(t)
    }

    override fun onError(t: Throwable) {
        if (!cancelled) onError?.invoke(t)
    }

    override fun onComplete() {
        if (!cancelled) onComplete?.invoke()
    }
}
