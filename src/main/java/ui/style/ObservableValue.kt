package ui.style

import app.model.Style
import binding.BindingText

/** A text shown with a text appearance of its own. */
interface ObservableValue : BindingText {
    fun getStyle(): Style
}
