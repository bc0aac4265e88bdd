package app.ui.model

import app.state.BooleanStateHolder
import deferred.CompletableValue
import deferred.Publishers
import registry.RepositoryAccess
import flow.Flow

class CheckableTextViewModel(
    isChecked: Boolean
) : BooleanStateHolder(), CheckableText {

    /**
     * setText replaces this flow. Callers who already took the flow from getText keep the old one.
     */
    private var text: Flow<String> = RepositoryAccess.getByKey("")
    /**
     * Seeded from the constructor argument, so the held value is set from the start.
     */
    private var checked: CompletableValue<Boolean> = Publishers.completableOf(isChecked)

    override fun isChecked(): CompletableValue<Boolean> = checked

    override fun getText(): Flow<String> = text

    fun setText(newText: Flow<String>) {
        this.text = newText
    }
}
