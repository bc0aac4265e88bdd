package deferred

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import reactive.Flow

fun Flow<Any?>.toLiveData(): LiveData<Any?> = PageEvent.fromFlow(this)

fun observeLiveData(liveData: LiveData<Any?>, lifecycleOwner: LifecycleOwner, observeBlock: Function1<Any?, Unit>) {
    // The observer is bound to lifecycleOwner, so LiveData removes it once that owner is
    // destroyed.
    liveData.observe(lifecycleOwner, Observer { observeBlock(it) })
}

fun observeFlow(flow: Flow<Any?>, lifecycleOwner: LifecycleOwner, observeBlock: (Any?) -> Unit) {
    // A LiveData is built on every call; only the registered observer keeps it reachable.
    observeLiveData(flow.toLiveData(), lifecycleOwner, observeBlock)
}
