package app.mapping2

import alerts.model.DataState
import deferred.map
import flow.Flow

// Maps the value carried by every emitted state, keeping the state itself
fun <T, R> Flow<DataState<T>>.mapFlow(block: (T) -> R): Flow<DataState<R>> {
    // Pending and Error states that carry no value are passed on without calling block.
    return map { it.mapValue(block) }
}
