/*
 * Models a value as pending, loaded or failed, where pending and failed states may still carry an
 * earlier value. The query flags decide whether such a carried value counts.
 */
package alerts.model

sealed class DataState<out T> {
    // Each state mixes its own class into the hash so equal values in different states hash apart.
    data class Pending<out T>(val value: T?): DataState<T>() {
        override fun hashCode(): Int = value.hashCode() * 31 + Pending::class.hashCode()
    }

    data class Data<out T>(val value: T): DataState<T>() {
        override fun hashCode(): Int = value.hashCode() * 31 + Data::class.hashCode()
    }

    data class Error<out T>(val error: Throwable, val value: T?): DataState<T>() {
        override fun hashCode(): Int = (error.hashCode() * 31 + value.hashCode()) * 31 + Error::class.hashCode()
    }

    /**
     * Data always counts as having data. For example, Pending(5).hasData() is true, but
     * hasData(showPending = false) is false, and Pending(null) never counts.
     */
    fun hasData(showPending: Boolean = true, showError: Boolean = true): Boolean =
        when(this){
            is Pending -> showPending && value != null
            is Data -> true
            is Error -> showError && value != null
        }

    /**
     * With includeData false, only an Error holding no value matches.
     */
    fun isError(includeData: Boolean = true): Boolean =
        this is Error && (includeData || value == null)

    /**
     * With includeData false, only a Pending holding no value matches.
     */
    fun isPending(includeData: Boolean = true): Boolean =
        this is Pending && (includeData || value == null)

    companion object {
        fun <T> success(value: T): DataState<T> =
            Data(value)

        fun <T> error(error: Throwable, value: T? = null): DataState<T> =
            Error(error, value)

        fun <T> pending(value: T? = null): DataState<T> = Pending(value)
    }
}
