package combine

import cancellation.CancellableTree
import deferred.BehaviorSubject
import deferred.subscribeCancellableFull
import org.reactivestreams.Publisher

/**
 * One subscription to the parent for all subscribers: it starts with the first subscriber and is
 * cancelled when the last one leaves. A late subscriber gets the latest value at once.
 */
class Share<T>(private val parent: Publisher<T>) : BehaviorSubject<T>() {

    private val upstream = CancellableTree()

    override fun onActive() {
        super.onActive()
        parent.subscribeCancellableFull(upstream.createScope(), ::setValue, ::completeExceptionally, ::complete)
    }

    override fun onInactive() {
        super.onInactive()
        upstream.createScope()
    }
}
