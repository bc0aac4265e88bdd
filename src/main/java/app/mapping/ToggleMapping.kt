/*
 * Builds checkbox and switch view models from a placeholder item, labelled with its placeholder,
 * whose click action flips the model's own checked value.
 */
package app.mapping

import app.model.PlaceholderItem
import app.ui.model.CheckableTextViewModel
import app.ui.model.CheckboxViewModel
import actions.ActionHandler
import deferred.just

fun PlaceholderItem.toCheckbox(
    isChecked: Boolean = false
): CheckboxViewModel {
    return CheckboxViewModel(isChecked).apply {
        setText(just(placeholder))
        action = just(ActionHandler {
            // isChecked() is read at click time, so a holder swapped in later through setChecked
            // is the one toggled.
            isChecked().setValue(!isChecked().getValue()!!)
        })
    }
}

fun PlaceholderItem.toSwitch(
    isChecked: Boolean = false
): CheckableTextViewModel {
    return CheckableTextViewModel(isChecked).apply {
        setText(just(placeholder))
        action = just(ActionHandler {
            isChecked().setValue(!isChecked().getValue()!!)
        })
    }
}
