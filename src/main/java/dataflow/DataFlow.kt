package dataflow

import cancellation.CancellableScope
import combine.FlatMap
import combine.Map
import deferred.Publishers
import deferred.subscribeCancellableFull
import flow.Flow
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/**
 * A flow handed from repositories and use cases to their callers: it passes on the values of
 * source, and its own subscriptions (subscribe, collect, done) live until scope is cancelled.
 */
class DataFlow<T>(
    private val source: Publisher<T>,
    private val scope: CancellableScope = CancellableScope()
) : Flow<T> {

    override fun subscribe(s: Subscriber<in T>) {
        source.subscribe(s)
    }

    fun <R> flatMap(block: (T) -> Publisher<R>): DataFlow<R> = DataFlow(FlatMap(source, block), scope)

    /** Runs block on each value as it passes, once someone subscribes. */
    fun onEach(block: (T) -> Unit): DataFlow<T> = DataFlow(Map(source) { block(it); it }, scope)

    /** Subscribes now and runs block once source completes; an error skips it. */
    fun done(block: () -> Unit): DataFlow<T> {
        source.subscribeCancellableFull(scope, {}, null, block)
        return this
    }

    fun subscribe(onNext: (T) -> Unit) = collect(onNext)

    /** Subscribes now: block runs with each value. */
    fun onSuccess(block: (T) -> Unit): DataFlow<T> {
        collect(block)
        return this
    }

    /** Subscribes now: block runs if source fails. */
    fun onError(block: (Throwable) -> Unit): DataFlow<T> {
        source.subscribeCancellableFull(scope, {}, block, null)
        return this
    }

    fun collect(onNext: (T) -> Unit) {
        source.subscribeCancellableFull(scope, onNext, null, null)
    }

    companion object {
        fun <T> from(source: Publisher<T>) = DataFlow(source)

        fun <T> fromPublisher(source: Publisher<T>) = DataFlow(source)

        fun <T> buildDataFlow(source: Publisher<T>) = DataFlow(source)

        fun <T> create(source: Publisher<T>) = DataFlow(source)

        fun <T> just(value: T) = DataFlow(Publishers.completedDeferred(value))

        /** Values collected from the returned flow stop when cancellableScope is cancelled. */
        fun <T> subscribe(source: Publisher<T>, cancellableScope: CancellableScope) = DataFlow(source, cancellableScope)
    }
}
