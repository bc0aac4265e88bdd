package deferred

import app.timer.TaskScheduler
import cancellation.CancellableScope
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
import combine.ThrottleLast
import reactive.Flow
import scheduling.DefaultTaskScheduler
import dispatch.BlockRegistry

/**
 * The default argument is evaluated per call, so each debounce gets its own
 * DefaultTaskScheduler.create() result.
 */
fun Flow<Any?>.debounce(
    timeout: Long,
    timerFactory: TaskScheduler = DefaultTaskScheduler.create()
): Flow<Any?> = Debounce(this, timeout, timerFactory)

fun Flow<Any?>.share(): Flow<Any?> = Share(this)

/**
 * These operators only wrap this flow in a combine class; none of them calls subscribe.
 */
fun Flow<Any?>.map(block: (Any?) -> Any?): Flow<Any?> = Map(this, block)

fun Flow<Any?>.distinctUntilChanged(): Flow<Any?> = DistinctUntilChanged(this)

fun Flow<Any?>.filter(block: (Any?) -> Any?): Flow<Any?> = Filter(this, block)

fun Flow<Any?>.subscribeOn(dispatcher: BlockRegistry): Flow<Any?> = SubscribeOn(this, dispatcher)

fun Flow<Any?>.flatMap(block: (Any?) -> Any?): Flow<Any?> = FlatMap(this, block)

fun Flow<Any?>.retry(): Flow<Any?> = Retry(this)

/**
 * Errors and completion are passed on as null handlers.
 */
fun Flow<Any?>.subscribeCancellable(cancellableManager: CancellableScope, onNext: (Any?) -> Unit) =
    subscribeCancellableFull(cancellableManager, onNext, null, null)

fun Flow<Any?>.subscribeCancellableWithError(
    cancellableManager: CancellableScope,
    onNext: (Any?) -> Unit,
    onError: ((Throwable) -> Unit)?
) = subscribeCancellableFull(cancellableManager, onNext, onError, null)

/**
 * Nothing is returned; the subscription can only be ended through cancellableManager, via
 * CancellableSubscriber.
 */
fun Flow<Any?>.subscribeCancellableFull(
    cancellableManager: CancellableScope,
    onNext: (Any?) -> Unit,
    onError: ((Throwable) -> Unit)?,
    onComplete: (() -> Unit)?
) {
    val sub = CancellableSubscriber(cancellableManager, onNext, onError, onComplete)
    this.subscribe(sub)
}

fun Flow<Any?>.observeOn(dispatcher: BlockRegistry): Flow<Any?> = ObserveOn(this, dispatcher)

fun Flow<Any?>.onErrorReturn(block: (Throwable) -> Any?): Flow<Any?> = OnErrorReturn(this, block)

fun Flow<Any?>.skipDuplicates(): Flow<Any?> = SkipDuplicates(this)

fun Flow<Any?>.throttleLast(): Flow<Any?> = ThrottleLast(this)
