/*
 * Flattens a DataState; only Pending sets isLoading, and Error keeps its value next to the error.
 */
package alerts.model

fun <T> DataState<T>.toSourceState(): DataSourceState<T> =
    when (this) {
        is DataState.Data -> DataSourceState(false, value)
        is DataState.Error -> DataSourceState(false, value, error)
        is DataState.Pending -> DataSourceState(true, value)
    }
