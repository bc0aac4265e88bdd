package app.ui.model

import binding.BindingText
import flow.Flow

/** A check box: its label and whether it is checked. */
interface Checkable : BindingText {
    fun isChecked(): Flow<Boolean>
}
