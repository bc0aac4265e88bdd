/*
 * Switch-style view model holding a text flow, a click action flow and a checked value that starts
 * at the constructor argument. The text and action can be replaced after construction, as toSwitch
 * does, while the checked holder itself is never swapped.
 */
package app.ui.model

import app.state.BooleanStateHolder
import deferred.CompletableValue
import deferred.Publishers
import registry.RepositoryAccess.INSTANCE as RepositoryAccess
import actions.ActionHandler
import binding.ActionBindingAdapters
import flow.Flow

class CheckableTextViewModel(
    isChecked: Boolean
) : BooleanStateHolder(), CheckableText {

    private var text: Flow<String> = RepositoryAccess.getByKey("") as Flow<String>
    private var checked: CompletableValue<Boolean> = Publishers.completableOf(isChecked)

    override fun isChecked(): CompletableValue<Boolean> = checked

    override var action: Flow<ActionHandler> = ActionBindingAdapters.Defaults.emptyActionFlow()

    override fun getText(): Flow<String> = text

    fun setText(newText: Flow<String>) {
        this.text = newText
    }
}
