package components

import binding.BindingText
import deferred.emptyDeferred
import flow.Flow

/** A text model: the text shown in the bound TextView. */
open class PosterInfo : ComponentModel(), BindingText {
    override var textFlow: Flow<String> = emptyDeferred("")

    fun setText(text: Flow<String>) {
        textFlow = text
    }
}
