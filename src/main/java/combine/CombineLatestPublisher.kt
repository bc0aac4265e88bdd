package combine

import app.state.AtomicRefWrapper
import app.state.ListMutator
import cancellation.CancellableTree
import deferred.subscribeCancellableFull
import deferred.subscribeOn
import dispatch.ExtendedBlockRegistry
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * Combines multiple publishers into one.
 * Stores latest values from each publisher, emits when all have values.
 * Waits for all to finish before completing.
 */
class CombineLatestPublisher(
    parentPublisher: Publisher<Any>,
    private val publishers: List<Publisher<Any>>
    // Parent values may be null (a mapped state without data), like the other sources' values.
) : BasePublisherOperator<Any?, List<Any?>>(@Suppress("UNCHECKED_CAST") (parentPublisher as Publisher<Any?>)) {

    override fun liftSubscriber(subscriber: Subscriber<in List<Any?>>): OperatorSubscriber<Any?, List<Any?>> {
        return CombineLatestSubscriber(subscriber, publishers)
    }

    class CombineLatestSubscriber(
        subscriber: Subscriber<in List<Any?>>,
        private val publishers: List<Publisher<Any>>
    ) : OperatorSubscriber<Any?, List<Any?>>(subscriber) {

        private val downstream = subscriber
        private val composite = CancellableTree()
        private val latestValues = ListMutator<EventProperties>()
        private val started = AtomicRefWrapper(false)
        private val registry = ExtendedBlockRegistry()

        override fun onValue(value: Any?, subscriber: Subscriber<in List<Any?>>) {
            registry.execute {
                handleNext(value)
            }
        }

        /** Subscribes to the other publishers, only on the first call */
        private fun subscribeSources() {
            // Runs once even though onSubscribe, onValue and onComplete all call it; onCancel
            // resets the flag so a later signal subscribes again.
            if (!started.compareAndSet(false, true)) return

            val combineScope = composite.createScope()

            latestValues.removeAll(latestValues.items)
            // One slot for this publisher at index 0, then one per other publisher
            repeat(publishers.size + 1) {
                latestValues.appendItem(EventProperties())
            }

            for ((idx, source) in publishers.withIndex()) {
                // Slot 0 belongs to the parent publisher, so other publishers shift by one, e.g.
                // publishers[1] writes slot 2.
                val index = idx + 1
                // Sources use the same registry that runs parent values in onValue.
                source.subscribeOn(registry).subscribeCancellableFull(
                    scope = combineScope,
                    onValue = { value -> setValue(index, value) },
                    onError = { error -> onError(error) },
                    onComplete = { markCompleted(index) }
                )
            }
        }

        private fun handleNext(value: Any?) {
            // Make sure the other publishers are subscribed
            subscribeSources()
            setValue(0, value)
        }

        /** Save value for this slot and check if we can emit */
        private fun setValue(index: Int, value: Any?) {
            latestValues.items[index].setValue(value)
            drain(false)
        }

        /** Mark slot as done and check if we can complete */
        private fun markCompleted(index: Int) {
            latestValues.items[index].setCompleted(true)
            drain(true)
        }

        /** Emit when all have values or all are done, and complete when all are done */
        private fun drain(isComplete: Boolean) {
            // A slot whose value is null counts as empty, whether it never received a value or
            // received null.
            var hasEmpty = false
            var allDone = true

            for (props in latestValues.items) {
                hasEmpty = hasEmpty or (props.value() == null)
                allDone = allDone and props.isCompleted()
            }

            when {
                // Emits only on a value, never on a completion; e.g. slots [1, 2] emit [1, 2] on
                // each new value, while completing a full set does not repeat it.
                !hasEmpty && !isComplete -> {
                    emitCombined()
                }
                // When every slot has completed but some never had a value, emits once with nulls,
                // e.g. [1, null].
                allDone && hasEmpty -> {
                    emitCombined()
                }
            }

            // Completes only when every slot, including slot 0, is completed.
            if (allDone) {
                downstream.onComplete()
            }
        }

        /** Send combined list to downstream */
        private fun emitCombined() {
            downstream.onNext(latestValues.items.map { it.value() })
        }

        override fun onSubscribe(s: Subscription) {
            super.onSubscribe(s)
            subscribeSources()
        }

        override fun onError(t: Throwable) {
            super.onError(t)
            composite.createScope()
            cancelSubscription()
        }

        override fun onCancel(s: Subscription) {
            super.onCancel(s)
            composite.cancel()
            // Resetting started lets subscribeSources run again after cancel.
            started.compareAndSet(true, false)
        }

        override fun onComplete() {
            // Sources get subscribed even if the parent completes without emitting; then slot 0 is
            // marked done.
            subscribeSources()
            markCompleted(0)
        }
    }
}
