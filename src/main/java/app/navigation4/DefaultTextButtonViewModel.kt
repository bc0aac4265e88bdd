package app.navigation4

import binding.ActionModel
import deferred.map

/**
 * Wraps a button view model and replaces a blank label with [defaultString].
 */
class DefaultTextButtonViewModel(
    private val buttonViewModel: ActionModel,
    defaultString: String
) : ActionModel by buttonViewModel {
    /**
     * Blank or whitespace-only labels become defaultString; any other label passes through
     * unchanged.
     */
    private val filtered = buttonViewModel.label().map {
        if (it.isBlank()) defaultString else it
    }

    override fun label() = filtered
}
