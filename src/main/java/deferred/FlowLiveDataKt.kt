/*
 * Bridges publishers to Android LiveData: every helper converts the publisher through toLiveData
 * and observes the result with the given lifecycle owner.
 */
package deferred

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import org.reactivestreams.Publisher

fun <T> Publisher<T>.toLiveData(): LiveData<T> = PageEvent.fromFlow(this)

fun <T> observeLiveData(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner, observeBlock: Function1<T, Unit>) {
    // LiveData delivers to the block only while the owner is at least started, and drops the
    // observer when the owner is destroyed.
    liveData.observe(lifecycleOwner, Observer { observeBlock(it) })
}

fun <T> observeFlow(flow: Publisher<T>, lifecycleOwner: LifecycleOwner, observeBlock: (T) -> Unit) {
    observeLiveData(flow.toLiveData(), lifecycleOwner, observeBlock)
}

val <T> Publisher<T>.liveData: LiveData<T>
    get() = toLiveData()

fun <T> Publisher<T>.observe(lifecycleOwner: LifecycleOwner, observeBlock: (T) -> Unit) =
    observeFlow(this, lifecycleOwner, observeBlock)

fun <T> Publisher<T>.bindToLifecycle(lifecycleOwner: LifecycleOwner, observeBlock: (T) -> Unit) =
    observeFlow(this, lifecycleOwner, observeBlock)
