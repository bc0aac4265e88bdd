/*
 * Checkbox model based on PosterInfo whose checked holder starts at the constructor value and can
 * be replaced whole through setChecked, not only updated.
 */
package app.ui.model

import components.PosterInfo
import deferred.CompletableValue
import deferred.Publishers

class CheckboxViewModel(
    isChecked: Boolean
) : PosterInfo(), Checkable {

    private var checked: CompletableValue<Boolean> = Publishers.completableOf(isChecked)

    override fun isChecked(): CompletableValue<Boolean> = checked

    fun setChecked(newValue: CompletableValue<Boolean>) {
        checked = newValue
    }
}
