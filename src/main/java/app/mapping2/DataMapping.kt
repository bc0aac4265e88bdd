/*
 * Transforms or reads the value carried by a DataState without changing which variant it is.
 */
package app.mapping2

import alerts.model.DataState

/**
 * Block is skipped for a null Pending or Error value, which stays null, and Error keeps its error.
 */
fun <T, R> DataState<T>.mapValue(block: (T) -> R): DataState<R> {
    return when (this) {
        is DataState.Data -> DataState.Data(block(value))
        is DataState.Pending -> DataState.Pending(value?.let { block(it) })
        is DataState.Error -> DataState.Error(this.error, value?.let { block(it) })
    }
}

fun <T> DataState<T>.getValue(): T? {
    return when (this) {
        is DataState.Data -> this.value
        is DataState.Pending -> this.value
        is DataState.Error -> this.value
    }
}
