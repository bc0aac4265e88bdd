package app.content.model

import app.navigation.TermsViewCallbacks
import binding.BlockUiState
import org.reactivestreams.Publisher

/**
 * A page of blocks: its blocks' view models (alone, and with their titles), its loading state
 * (shown once its blocks are loaded; its layouts read it as the view or block state), and the
 * navigation listener its blocks' clicks go to.
 */
interface PageInfo {
    val screen: TermsViewCallbacks
    val blockItems: Publisher<List<BlockItemViewModel>>
    val namedBlocks: Publisher<List<Pair<String, BlockItemViewModel>>>
    val loadingState: BlockUiState

    fun reload()

    val blockUiState: BlockUiState? get() = loadingState
    val viewState: BlockUiState? get() = loadingState
}
