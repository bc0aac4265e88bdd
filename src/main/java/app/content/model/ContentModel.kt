package app.content.model

import binding.BindingText

/** A row of chips, one per text. */
interface ContentModel {
    val chips: List<BindingText>? get() = null
}
