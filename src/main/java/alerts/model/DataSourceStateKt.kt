package alerts.model

/**
 * Only Pending counts as loading; Error keeps its last value beside the error.
 */
fun DataState.toSourceState(): DataSourceState =
    when (this) {
        is DataState.Data -> DataSourceState(false, value)
        is DataState.Error -> DataSourceState(false, value, error)
        is DataState.Pending -> DataSourceState(true, value)
    }
