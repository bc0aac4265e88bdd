/*
 * Pairs a ButtonType with its ActionModel, and ButtonPresenterSelector reads the type to pick the
 * presenter.
 */
package app.navigation4

import binding.ActionModel

data class ButtonViewModelAction(val type: ButtonType, val buttonViewModel: ActionModel)
