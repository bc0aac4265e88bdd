/*
 * Holds the latest value of a flow, skipping consecutive duplicates, until a value is set
 * directly.
 */
package app.ui.model

import cancellation.CancellableTree
import deferred.BehaviorSubject
import deferred.distinctUntilChanged
import deferred.subscribeCancellable
import flow.Flow

class CancellableSourceLiveData<T>(source: Flow<T>) : BehaviorSubject<T>() {

    private val job: CancellableTree? = CancellableTree()

    init {
        val distinctSource = source.distinctUntilChanged()
        distinctSource.subscribeCancellable(job!!.createScope()) { value ->
            super.setValue(value)
        }
    }

    override fun getValue(): T? = super.getValue()

    /**
     * A direct set cancels the source subscription first, so later source values cannot overwrite
     * it.
     */
    override fun setValue(value: T? ) {
        job?.cancel()
        super.setValue(value)
    }
}
