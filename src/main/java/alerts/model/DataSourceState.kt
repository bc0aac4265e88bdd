package alerts.model

/**
 * error is set only for failed states; data may still hold the last value.
 */
data class DataSourceState(val isLoading: Boolean, val data: Any?, val error: Throwable? = null) {
    companion object
}
