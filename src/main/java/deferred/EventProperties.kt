package deferred

import app.state.AtomicRefWrapper
import app.state.ListMutator
import dispatch.ExtendedBlockRegistry
import flow.Flow
import org.reactivestreams.Subscriber

/**
 * Base of the subjects: holds the current value, the error and the completion, and hands every
 * new value, error or completion to the live subscriptions, one at a time through serialQueue.
 * A new subscriber gets what replayTo gives it. onActive runs when the first subscriber arrives
 * and onInactive when the last one leaves.
 */
abstract class EventProperties<T>(private val serialQueue: ExtendedBlockRegistry) : Flow<T> {

    private val subscriptions = ListMutator<CancellableSubscription>()
    private val current = AtomicRefWrapper<T?>(null)
    private val failure = AtomicRefWrapper<Throwable?>(null)
    private val completed = AtomicRefWrapper(false)

    val error: Throwable?
        get() = failure.current()

    open fun getValue(): T? = current.current()

    open fun setValue(value: T?) {
        current.read(value)
        serialQueue {
            subscriptions.items.forEach { it.emit(value) }
        }
    }

    open fun complete() {
        completed.read(true)
        serialQueue {
            subscriptions.items.forEach { it.complete() }
        }
    }

    open fun completeExceptionally(th: Throwable) {
        failure.read(th)
        serialQueue {
            subscriptions.items.forEach { it.error(th) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun subscribe(s: Subscriber<in T>) {
        val subscription = CancellableSubscription(s as Subscriber<Any?>) { cancelled ->
            serialQueue {
                val before = subscriptions.items.size
                if (subscriptions.removeItem(cancelled).isEmpty() && before > 0) {
                    onInactive()
                }
            }
        }
        s.onSubscribe(subscription)
        serialQueue {
            if (!subscription.isCancelled) {
                val first = subscriptions.items.isEmpty()
                subscriptions.appendItem(subscription)
                replayTo(subscription)
                if (first) {
                    onActive()
                }
                if (completed.current()) {
                    subscription.complete()
                }
            }
        }
    }

    /**
     * Gives a new subscription what it missed; nothing here, subclasses add the current state.
     */
    protected open fun replayTo(subscription: CancellableSubscription) {}

    /** True while at least one subscriber listens. */
    protected fun shouldExecute(): Boolean = subscriptions.items.isNotEmpty()

    protected open fun onActive() {}

    protected open fun onInactive() {}
}
