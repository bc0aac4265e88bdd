package theme.page

import app.analytics2.ResumableViewModel
import app.content.model.BlockItemViewModel
import app.navigation.WeakNavigationListener
import binding.BlockUiState
import flow.Flow

/**
 * A theme (product set) page: its blocks (the banner and the grid), shown once the page has
 * loaded. The screen hands its navigator to [scope].
 */
interface ThemePageViewModel : ResumableViewModel {
    val scope: WeakNavigationListener
    val blocks: Flow<List<BlockItemViewModel>>
    val events: BlockUiState

    /** Sends the page's product analytics once its meta data block arrives. */
    fun collectErrors()

    override fun onResumed() = collectErrors()
}
