/*
 * Builds a product page's view models from a single fetch stream. Every derived stream skips
 * states without data, maps them, and retries. The blocks and titled blocks get their view models
 * from the factory, each bound to the shared pageState. The page metadata block is pulled out
 * separately and only feeds analytics. The loading flag mirrors the fetch state.
 */
package app.productpage2

import analytics2.AnalyticsTracker
import app.state.BooleanStateHolder
import app.di.BlockViewModelFactory
import dataflow.DataFlow
import app.graphql.model.BlockContentTypes.INSTANCE as BlockContentTypes
import app.navigation.WeakNavigationListener
import app.navigation.ProductPageNavigationInfo
import app.navigation2.QueuedNavigator
import app.product.similar.SimilarProductsUseCase
import app.promo.model.ContentBlock
import app.promo.model.PageMetaDataBlock
import deferred.filter
import deferred.map
import deferred.retry

class ProductPageViewModel(
    trackerUseCase: SimilarProductsUseCase,
    factory: BlockViewModelFactory,
    navigationInfo: ProductPageNavigationInfo,
    list: List<Any?>?
) : QueuedNavigator(), PageViewModelContract {

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so this call
        // runs before pageState and the streams below are assigned.
        onItemsLoaded(list)
    }

    /**
     * Shared by every block view model the factory creates and by onRefresh, so all of them report
     * to the same listener.
     */
    override val pageState: WeakNavigationListener = WeakNavigationListener()


    /**
     * Every stream below derives from this one fetch.
     */
    private val productPage = trackerUseCase.fetch(navigationInfo)

    // Every block except the page metadata block becomes a view model
    override val blockSections = productPage
        .filter { it.data != null }
        .map { state ->
            state.data!!.mapNotNull { block ->
                if (block.action != BlockContentTypes.pageMetaDataContent) {
                    // Blocks for which the factory returns null are dropped by mapNotNull.
                    factory.create(block, pageState, navigationInfo.body)
                } else null
            }.toList()
        }
        .retry()

    /**
     * Same filtering as blockSections, but pairs each view model with its block's label text. A
     * null label or text gives an empty string, for example (null label, vm) becomes ("", vm).
     */
    override val titledBlockSections = productPage
        .filter { it.data != null }
        .map { state ->
            state.data!!.mapNotNull { block ->
                if (block.action != BlockContentTypes.pageMetaDataContent) {
                    val blockItem = factory.create(block, pageState, navigationInfo.body)
                    if (blockItem != null) {
                        Pair(block.label?.text ?: "", blockItem)
                    } else null
                } else null
            }.toList()
        }
        .retry()

    /**
     * Yields null when no block has the metadata action or when the matching block is not a
     * PageMetaDataBlock.
     */
    private val metaDataBlock = productPage
        .filter { it.data != null }
        .map { state ->
            state.data!!.firstOrNull { it.action == BlockContentTypes.pageMetaDataContent } as? PageMetaDataBlock
        }
        .retry()

    override val loadingState = BooleanStateHolder().also {
        // Visible exactly when the fetch state is not loading.
        it.setVisible(productPage.map { !it.isLoading })
    }

    override fun updateMetaData() {
        // Each call opens a new subscription. Analytics may receive null when the block, its
        // configuration or its metadata is missing.
        DataFlow.create(metaDataBlock)
            .subscribe { metaDataBlock ->
                AnalyticsTracker.trackProductView(
                    data = metaDataBlock
                        ?.configuration
                        ?.productMetaData
                )
            }
    }

    /**
     * Hands the shared pageState to the inherited flushPending.
     */
    override fun onRefresh() = flushPending(pageState)
}
