/*
 * Adapts a lambda to TermsDismissable, so dismiss() just runs the stored block.
 */
package app.caldenia

import app.navigation.TermsDismissable

internal open class CloseBlockAction(private val closeBlock: () -> Unit) : TermsDismissable {
    override fun dismiss() {
        closeBlock()
    }
}
