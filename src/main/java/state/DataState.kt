package state

/**
 * data is null while nothing is loaded; the error stays null unless one is given.
 */
data class DataState<out T>(
    val isLoading: Boolean,
    val data: T?,
    val error: ErrorPresenter? = null,
)
