package deferred

import androidx.lifecycle.LifecycleOwner
import cancellation.CancellableScope
import combine.SwitchMap
import flow.Flow
import org.reactivestreams.Publisher

/** Another name the screens use for the app's stream type. */
typealias Deferred<T> = Flow<T>

/** A flow that holds value and stays open. */
fun <T> emptyDeferred(value: T): Flow<T> = Publishers.emptyDeferred(value)

@JvmName("emptyDeferredOf")
fun <T> T.emptyDeferred(): Flow<T> = Publishers.emptyDeferred(this)

/** A flow that gives value, then completes. */
fun <T> completedDeferred(value: T): Flow<T> = Publishers.completedDeferred(value)

@JvmName("completedDeferredOf")
fun <T> T.completedDeferred(): Flow<T> = Publishers.completedDeferred(this)

fun <T> T.toDeferred(): Flow<T> = Publishers.emptyDeferred(this)

/** A value that can still be changed through the returned subject. */
fun <T> just(value: T): CompletableValue<T> = Publishers.just(value)

/** A value that never changes: subscribers get it, then the completion. */
fun <T> constantOf(value: T): Flow<T> = Publishers.completedDeferred(value)

/**
 * Maps each value to a flow and follows only the latest one: a new value cancels the
 * subscription to the flow of the previous value.
 */
fun <T, R> Publisher<T>.switchMap(block: (T) -> Publisher<R>): Flow<R> = SwitchMap(this, block)

@JvmName("observeFlowOn")
fun <T> Publisher<T>.observeFlow(lifecycleOwner: LifecycleOwner, observeBlock: (T) -> Unit) =
    observeFlow(this, lifecycleOwner, observeBlock)

@JvmName("subscribeCancellableTo")
fun <T> subscribeCancellable(flow: Publisher<T>, cancellableManager: CancellableScope, onNext: (T) -> Unit) =
    flow.subscribeCancellable(cancellableManager, onNext)

/** Other names the screens use for a flow that holds value and stays open. */
fun <T> flowOf(value: T): Flow<T> = Publishers.emptyDeferred(value)

fun <T> publisherOf(value: T): Flow<T> = Publishers.emptyDeferred(value)

fun <T> deferredOf(value: T): Flow<T> = Publishers.emptyDeferred(value)

@Suppress("FunctionName")
fun <T> DeferredValue(value: T): Flow<T> = Publishers.emptyDeferred(value)

fun <T> T.asDeferred(): Flow<T> = Publishers.emptyDeferred(this)

/** Other names for a flow that gives value once, then completes. */
fun <T> singleFlowOf(value: T): Flow<T> = Publishers.completedDeferred(value)

fun <T> T.asSingleFlow(): Flow<T> = Publishers.completedDeferred(this)

fun <T> constantListOf(value: List<T>): Flow<List<T>> = Publishers.completedDeferred(value)

/** Reads the subject's current value. */
operator fun <T> CompletableValue<T>.invoke(): T = value

/** Subjects that the screens keep and change themselves. */
object Observables {
    fun <T> just(value: T): CompletableValue<T> = Publishers.just(value)
}

/** Fixed values handed to the view models' setters. */
object ValueStates {
    fun <T> of(value: T): Flow<T> = Publishers.emptyDeferred(value)
}

/** Another name for the subject that subclasses fill and follow through onActive/onInactive. */
typealias ObservableState<T> = BehaviorSubject<T>
