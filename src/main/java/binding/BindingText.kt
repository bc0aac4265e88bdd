package binding

import flow.Flow

/** A text shown in a TextView. */
interface BindingText : BlockUiState {
    val textFlow: Flow<String>
}
