package app.channel

import app.analytics2.ResumableViewModel
import app.content.model.BlockItemViewModel
import app.content.model.PageInfo
import app.navigation.WeakNavigationListener
import binding.BlockUiState
import org.reactivestreams.Publisher

/**
 * The channel page's blocks as its screens read them: the blocks (alone, and with their titles),
 * the listener their clicks go to, and whether the page has loaded; a resume sends the page view.
 */
interface ChannelPageComponent : PageInfo, ResumableViewModel {
    val listState: BlockUiState
    val blocks: Publisher<List<BlockItemViewModel>>
    val secondaryBlocks: Publisher<List<Pair<String, BlockItemViewModel>>>
    override val screen: WeakNavigationListener

    fun refresh()

    fun trackPageView()

    override val loadingState: BlockUiState get() = listState
    override val blockItems get() = blocks
    override val namedBlocks get() = secondaryBlocks
    override fun reload() = refresh()
    override fun onResumed() = trackPageView()
}
