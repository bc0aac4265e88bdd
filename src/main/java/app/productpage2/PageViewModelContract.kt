package app.productpage2

import app.content.model.BlockItemViewModel
import app.analytics2.ResumableViewModel
import app.content.model.PageInfo
import app.navigation.WeakNavigationListener
import app.state.BooleanStateHolder
import org.reactivestreams.Publisher

/**
 * A page of blocks as its screens use it: the blocks' view models (alone, or paired with their
 * block's label), the listener their clicks go through, and whether the page has loaded.
 */
interface PageViewModelContract : PageInfo, ResumableViewModel {
    val pageState: WeakNavigationListener
    val blockSections: Publisher<List<BlockItemViewModel>>
    val titledBlockSections: Publisher<List<Pair<String, BlockItemViewModel>>>
    override val loadingState: BooleanStateHolder

    override val blockUiState get() = loadingState
    override val screen get() = pageState
    override val blockItems get() = blockSections
    override val namedBlocks get() = titledBlockSections
    override fun reload() = onRefresh()
    override fun onResumed() = updateMetaData()

    fun updateMetaData()

    fun onRefresh()
}
