/*
 * Turns one channel page load into list-ready block view models. A single retried load publisher
 * feeds two branches that keep only states with data and turn each block into a view model through
 * the factory. The second branch also passes the block's index and pairs each result with the
 * block's label text. A separate state holder follows whether loading is still pending, and page
 * views are tracked with a channel type taken from the navigation title.
 */
package app.channel

import alerts.model.DataState
import analytics2.AnalyticsTracker
import app.content.model.BlockItemViewModel
import app.di.BlockViewModelFactory
import app.mapping2.getValue
import app.model.content.ChannelTypeParser
import app.navigation.ChannelPageNavigationInfo
import app.navigation.WeakNavigationListener
import app.product.similar.ChannelPageUseCase
import binding.BlockUiState
import deferred.filter
import deferred.map
import deferred.retry
import org.reactivestreams.Publisher
import app.state.BooleanStateHolder

class ChannelPageViewModel(
    channelPageUseCase: ChannelPageUseCase,
    blockViewModelFactory: BlockViewModelFactory,
    channelPageNavigationInfo: ChannelPageNavigationInfo
) : BooleanStateHolder(), ChannelPageComponent {
    private val navigationInfo = channelPageNavigationInfo
    private val blocksState = WeakNavigationListener()
    /**
     * Both derived flows and the refresh state are built from this one publisher, so they all
     * react to the same load.
     */
    private val blocksFlow = channelPageUseCase.load(channelPageNavigationInfo).retry()
    private val blocksWithKeysFlow = blocksFlow
        .filter(IsVisibleFilter)
        .map {
            // getValue is asserted non-null, which relies on the data filter above; blocks for
            // which the factory returns null are dropped from the list.
            it.getValue()!!.mapNotNull { block ->
                blockViewModelFactory.create(block, screen, null)
            }
        }
        .retry()

    private val contentFlow = blocksFlow
        .filter(IsReadyFilter)
        .map {
            // Indexes count every block, including ones the factory drops, so a gap can appear; if
            // block 1 yields null, the results carry indexes 0 and 2.
            it.getValue()!!.mapIndexedNotNull { index, block ->
                blockViewModelFactory.create(block, screen, null, index)
                    ?.let { itBlock ->
                        Pair(block.label?.text ?: "", itBlock)
                    }
            }
        }
        .retry()
    private val refreshState = BooleanStateHolder()

    init {
        // The holder is fed a Boolean per state: true once the state is no longer pending.
        refreshState.setVisible(blocksFlow.map(IsNotEmptyFilter))
    }

    override val listState: BlockUiState
        get() = refreshState

    override val blocks: Publisher<List<BlockItemViewModel>>
        get() = blocksWithKeysFlow

    override val screen: WeakNavigationListener
        get() = blocksState

    override val secondaryBlocks: Publisher<List<Pair<String, BlockItemViewModel>>>
        get() = contentFlow

    override fun refresh() {

    }

    override fun trackPageView() {

        AnalyticsTracker.let {
            it.trackChannel(
                channelType = ChannelTypeParser.instance.channelTypeFromSlug(navigationInfo.title.split(
                    "/"
                ).last()),
            )
        }
    }

    private object IsVisibleFilter : (DataState<*>) -> Boolean {
        override fun invoke(it: DataState<*>): Boolean = it.hasData(false)
    }

    private object IsNotEmptyFilter : (DataState<*>) -> Boolean {
        override fun invoke(it: DataState<*>): Boolean = it.isPending().not()
    }

    private object IsReadyFilter : (DataState<*>) -> Boolean {
        override fun invoke(it: DataState<*>): Boolean = it.hasData(false)
    }
}
