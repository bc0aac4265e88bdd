/*
 * Dialog model carrying choices, a starting selection index and an id, with data class equality.
 */
package app.ui.model

data class MutableDialogViewModel(
    private var choices: List<@JvmSuppressWildcards Any?>,
    override val initialSelectedIndex: Int,
    override val id: String
) : DialogViewModel {

    override fun getChoices(): List<Any?> = choices
}
