/*
 * Turns one page fetch into block view models, a loading-done flag and an analytics report.
 * `blocks` and `blockItems` keep only pages with data, drop metadata blocks and build view models
 * through the factory with the shared `scope`. `collectErrors` must be called for any tracking to
 * happen.
 */
package theme.page

import analytics2.AnalyticsTracker
import app.di.BlockViewModelFactory
import app.graphql.model.BlockContentTypes.INSTANCE as BlockContentTypes
import app.navigation.ThemePageNavigationInfo
import app.navigation.WeakNavigationListener
import app.product.similar.FetchThemePageUseCase
import app.promo.model.PageMetaDataBlock
import dataflow.DataFlow
import deferred.filter
import deferred.map
import deferred.retry
import deferred.share
import app.state.BooleanStateHolder
import binding.BlockUiState

class ThemePageViewModelImpl(
    mapper: FetchThemePageUseCase,
    factory: BlockViewModelFactory,
    navigationInfo: ThemePageNavigationInfo
) : ThemePageViewModel {

    override val scope = WeakNavigationListener()

    private val page = mapper
        .execute(navigationInfo)

    override val blocks = page
        .filter { it.data != null }
        .map { it.data!!.filterNot { block -> block is PageMetaDataBlock } }
        .map { it.mapNotNull { block -> factory.create(block, scope, null) } }
        .retry()
        .share()

    private val blockItems = page
        .filter { it.data != null }
        .map { it.data!!.filterNot { block -> block is PageMetaDataBlock } }
        .map {
            // The index is the position among non-metadata blocks, so blocks the factory rejects
            // still use up an index; a missing label becomes an empty string.
            it.mapIndexedNotNull { index, pageBlock ->
                factory
                    .create(pageBlock, scope, null, index)?.let { viewModel ->
                        (pageBlock.label?.text ?: "") to viewModel
                    }
            }
        }
        .retry()

    // Holds true once the page is no longer loading
    override val events: BlockUiState = BooleanStateHolder().apply {
        setVisible(page
            .map { it.isLoading.not() })
    }

    /**
     * Takes the first block whose action is the metadata content type; if that block is not a
     * PageMetaDataBlock, the safe cast yields null.
     */
    private val errorBlock =
        page.filter { it.data != null }
            .map { state ->
                state.data!!.firstOrNull { block -> block.action == BlockContentTypes.pageMetaDataContent } as? PageMetaDataBlock
            }
            .retry()

    override fun collectErrors() {
        DataFlow.from(errorBlock)
            .subscribe {
                // A null here means no metadata block was found, so nothing is tracked.
                it?.let { block ->
                    AnalyticsTracker.trackProductDetail(block.configuration.productMetaData)
                }
            }
    }
}
