package binding

import flow.Flow

/**
 * The state every bound model shares: whether its view is shown. A view bound with no model is
 * hidden; a model that never emits leaves the view's visibility as the layout set it.
 */
interface BlockUiState {
    fun isVisible(): Flow<Boolean>
}
