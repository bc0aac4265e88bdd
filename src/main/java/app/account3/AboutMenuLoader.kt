/*
 * Loads the menu stored under the "about-mobile" key and turns each emitted state into a DataState
 * of MenuView. The view is built through the block factory, and each emission keeps its loading
 * flag.
 */
package app.account3

import app.blocks.BlockFactory
import flow.Flow
import app.repository.MenuRepository
import deferred.map
import deferred.filter
import deferred.retry
import state.DataState
import ui.menu.MenuView

class AboutMenuLoader(
    private val menuRepository: MenuRepository,
    private val presenterFactory: BlockFactory
) {
    fun loadAboutMenu(): Flow<DataState<MenuView>> {
        return menuRepository.getMenu("about-mobile")
            .map { dataState ->
                val menuResponse = dataState.data
                val isLoading = dataState.isLoading
                // While the response is null, for example during a load, no view is built and the
                // state carries only the loading flag.
                val menuView: MenuView? = menuResponse?.let { response ->
                    presenterFactory.createMenuView(response.menu)
                }
                DataState<MenuView>(isLoading, menuView)
            }
            .retry()
    }
}
