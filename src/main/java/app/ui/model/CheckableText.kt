package app.ui.model

import actions.ActionHandler
import binding.ActionBindingAdapters
import binding.BlockUiState
import flow.Flow

/** A check box whose label is HTML text, and the action a change of its state runs. */
interface CheckableText : BlockUiState {
    fun isChecked(): Flow<Boolean>

    fun getText(): Flow<String>

    /** No action unless the model gives one. */
    val action: Flow<ActionHandler>
        get() = ActionBindingAdapters.Defaults.emptyActionFlow()
}
