package state

/**
 * data is untyped, so callers must cast it; the error stays null unless one is given.
 */
data class DataStatePresenter(
    val isLoading: Boolean,
    val data: Any?,
    val errorPresenter: ErrorPresenter? = null,
)
