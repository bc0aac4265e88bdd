/*
 * A flat snapshot of a load: a loading flag, the data, and an optional error.
 */
package alerts.model

data class DataSourceState<out T>(val isLoading: Boolean, val data: T?, val error: Throwable? = null) {
    companion object
}
