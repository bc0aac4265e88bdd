package deferred

import app.timer.TaskScheduler
import cancellation.CancellableScope
import alerts.model.DataState
import combine.Debounce
import combine.DistinctUntilChanged
import combine.FlatMap
import combine.Filter
import combine.Map
import combine.ObserveOn
import combine.OnErrorReturn
import combine.Retry
import combine.Share
import combine.SkipDuplicates
import combine.SubscribeOn
import combine.TakeFirst
import combine.ThrottleLast
import flow.Flow
import org.reactivestreams.Publisher
import kotlin.time.Duration
import scheduling.DefaultTaskScheduler
import dispatch.BlockRegistry

/**
 * The default argument is evaluated per call, so each debounce gets its own
 * DefaultTaskScheduler.create() result.
 */
fun <T> Publisher<T>.debounce(
    timeout: Duration,
    timerFactory: TaskScheduler = DefaultTaskScheduler.create()
): Flow<T> = Debounce(this, timeout, timerFactory)

fun <T> Publisher<T>.share(): Flow<T> = Share(this)

/**
 * These operators only wrap this flow in a combine class; none of them calls subscribe.
 */
fun <T, R> Publisher<T>.map(block: (T) -> R): Flow<R> = Map(this, block)

fun <T> Publisher<T>.distinctUntilChanged(): Flow<T> = DistinctUntilChanged(this)

fun <T> Publisher<T>.filter(block: (T) -> Boolean): Flow<T> = Filter(this, block)

fun <T> Publisher<T>.subscribeOn(dispatcher: BlockRegistry): Flow<T> = SubscribeOn(this, dispatcher)

fun <T, R> Publisher<T>.flatMap(block: (T) -> Publisher<R>): Flow<R> = FlatMap(this, block)

fun <T> Publisher<T>.retry(): Flow<T> = Retry(this)

/**
 * Errors and completion are passed on as null handlers.
 */
fun <T> Publisher<T>.subscribeCancellable(cancellableScope: CancellableScope, onNext: (T) -> Unit) =
    subscribeCancellableFull(cancellableScope, onNext, null, null)

fun <T> Publisher<T>.subscribeCancellableWithError(
    cancellableManager: CancellableScope,
    onNext: (T) -> Unit,
    onError: ((Throwable) -> Unit)?
) = subscribeCancellableFull(cancellableManager, onNext, onError, null)

/**
 * Nothing is returned; the subscription can only be ended through scope, via
 * CancellableSubscriber.
 */
fun <T> Publisher<T>.subscribeCancellableFull(
    scope: CancellableScope,
    onValue: (T) -> Unit,
    onError: ((Throwable) -> Unit)?,
    onComplete: (() -> Unit)?
) {
    val sub = CancellableSubscriber(scope, onValue, onError, onComplete)
    this.subscribe(sub)
}

fun <T> Publisher<T>.observeOn(dispatcher: BlockRegistry): Flow<T> = ObserveOn(this, dispatcher)

fun <T> Publisher<T>.onErrorReturn(block: (Throwable) -> T): Flow<T> = OnErrorReturn(this, block)

fun <T> Publisher<T>.skipDuplicates(): Flow<Pair<CancellableScope, T>> = SkipDuplicates(this)

fun <T> Publisher<T>.throttleLast(): Flow<T> = ThrottleLast(this)

/** Gives the first value only, then completes. */
fun <T> Publisher<T>.takeFirst(): Flow<T> = TakeFirst(this)

/** Other names the schedule screen uses for map. */
fun <T, R> Publisher<T>.onlyFirst(block: (T) -> R): Flow<R> = Map(this, block)

fun <T, R> Publisher<T>.onError(block: (T) -> R): Flow<R> = Map(this, block)

/** The form of map that the component mappings and the alert banner call: source first. */
@JvmName("mapSource")
fun <T, R> filter(source: Publisher<T>, transform: (T) -> R): Flow<R> = Map(source, transform)

/** Other names for distinctUntilChanged: only changes pass. */
fun <T> Publisher<T>.distinct(): Flow<T> = DistinctUntilChanged(this)

fun <T> Publisher<T>.toChangeFlow(): Flow<T> = DistinctUntilChanged(this)

/** A flag that is true only while the value is true; null counts as false. */
fun Publisher<Boolean?>.toFlagFlow(): Flow<Boolean> = Map(this) { it == true }

/** Another name for subscribeCancellable: values go to block until scope is cancelled. */
fun <T> Publisher<T>.collectIn(scope: CancellableScope, block: (T) -> Unit) =
    subscribeCancellableFull(scope, block, null, null)

/** The values of the successful (Data) states only. */
fun <T> emitSuccessfulValuesFrom(states: Publisher<DataState<T>>): Flow<T> =
    Map(Filter(states) { it is DataState.Data }) { (it as DataState.Data).value }
