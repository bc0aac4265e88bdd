/*
 * A cache entry that by default runs its block on its own serial queue. Re-executing first turns
 * the current state into a pending one built from it, so subscribers keep a value while the block
 * reruns.
 */
package alerts.model

import app.mapping2.getValue
import cancellation.CancellableScope
import deferred.ExecutingSubject
import dispatch.ExtendedBlockRegistry
import org.reactivestreams.Publisher

class SerialCacheEntry(executionBlock: (CancellableScope, Boolean) -> Publisher<DataState<Any?>>,
                       value: DataState<Any?>? = null,
                       serialQueue: ExtendedBlockRegistry = ExtendedBlockRegistry()):
    ExecutingSubject<DataState<Any?>>(executionBlock, value, serialQueue) {
    override fun execute(){
        value = value?.let { DataState.pending(it.getValue()) }
        // The flag is set to true only if it was false, and shouldExecute then decides whether to
        // run the block.
        running.compareAndSet(false, true)
        if (shouldExecute()) {
            runExecution()
        }
    }
}
