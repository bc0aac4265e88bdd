package searchcontract

import app.analytics2.ResumableViewModel
import app.content.model.BlockItemViewModel
import app.navigation.WeakNavigationListener
import binding.BlockUiState
import cancellation.CancellableScope
import components.PosterInfo
import flow.Flow
import searchresults.SearchBarState

/**
 * The search screen: its bar, the result blocks for the typed words, and the texts shown when
 * nothing matches. The screen hands its navigator to [loadingState].
 */
interface SearchScreen : ResumableViewModel {
    val loadingState: WeakNavigationListener
    val searchBar: SearchBarState
    val blocks: Flow<List<BlockItemViewModel>>
    val indexedBlocks: Flow<List<Pair<String, BlockItemViewModel>>>
    val resultsSection: BlockUiState
    val emptyResultsTitle: PosterInfo
    val emptyResultsText: PosterInfo

    fun reset()

    /** A resume of the screen resets it. */
    override fun onResumed() = reset()

    fun updateKeywords(keywords: String)

    fun onAttach(cancellableManager: CancellableScope)
}
