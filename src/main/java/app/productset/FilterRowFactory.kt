/*
 * Builds the dialog model for choosing a product filter. Each filter becomes a toggleable label;
 * tapping one publishes its key to the shared filter value and asks the navigation delegate to
 * retry, so observers of that value recompute.
 */
package app.productset

import actions.ActionHandler
import app.navigation.NavigationDelegate
import app.mapping.toLabelComponent
import app.products.FilterTab as ProductSetFilter
import app.ui.model.MutableDialogViewModel
import deferred.MutableValue
import deferred.emptyDeferred

object FilterRowFactory {
    fun createFilterRow(
        filters: Array<ProductSetFilter>,
        currentActiveFilter: String,
        activeFilterPublisher: MutableValue<String>,
        navigationDelegate: NavigationDelegate
    ): MutableDialogViewModel {
        val actionBlocks = filters.map { filter ->
            filter.label.toLabelComponent().apply {
                clickAction = emptyDeferred(ActionHandler { onComplete ->
                    activeFilterPublisher.setValue(filter.key)
                    navigationDelegate.onRetry()
                })
                toggleState = emptyDeferred(filter.key == currentActiveFilter)
            }
        }
        // The selected index is -1 when currentActiveFilter matches no filter key.
        return MutableDialogViewModel(
            actionBlocks,
            filters.indexOfFirst { it.key == currentActiveFilter },
            "CategoryFilterDialog$currentActiveFilter"
        )
    }
}
