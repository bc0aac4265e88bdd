/*
 * Holds one meta label text plus the boolean state inherited from BooleanStateHolder.
 */
package app.ui

import app.state.BooleanStateHolder
import binding.BindingText

class MetaLabelItem(
    val metaLabel: BindingText
) : BooleanStateHolder() {
}
