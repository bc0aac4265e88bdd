/*
 * Turns one stream of fetched page blocks into two lists of block view models, one plain and one
 * paired with block labels, plus a loading flag. Reload is passed to the fetch use case.
 */
package app.collection.ui

import binding.BlockUiState
import app.content.model.BlockItemViewModel
import app.content.model.PageInfo
import app.di.BlockViewModelFactory
import app.product.similar.FetchPageBlocksUseCase
import app.promo.model.ContentBlock
import deferred.Deferred
import deferred.filter
import deferred.map
import deferred.retry
import state.DataState
import app.state.BooleanStateHolder

abstract class PageBlocksViewModel(
    private val fetchPageBlocksUseCase: FetchPageBlocksUseCase,
    blockViewModelFactory: BlockViewModelFactory
) : PageInfo {
    /**
     * Declared first because property initializers run in order, and both lists and the loading
     * flag read it during construction.
     */
    private val blocksFlow: Deferred<DataState<List<ContentBlock>>> = fetchPageBlocksUseCase.blocks()
    override val blockItems: Deferred<List<BlockItemViewModel>> = blocksFlow
        .filter { it.data != null }
        .map { 
            // The filter above lets through only states whose data is non-null, so this !! cannot
            // throw.
            val blocks = it.data!!
            // The index is the block's original position. If the factory returns null for B in [A,
            // B, C], the result holds A at 0 and C at 2.
            blocks.mapIndexedNotNull { index, block ->
                blockViewModelFactory.create(block, screen, null, index)
            }
        }
        .retry()

    override val namedBlocks: Deferred<List<Pair<String, BlockItemViewModel>>> = blocksFlow
        .filter { it.data != null }
        .map {
            val blocks = it.data!!
            blocks.mapIndexedNotNull { index, block ->
                val viewModel = blockViewModelFactory.create(block, screen, null, index)
                // The label falls back to an empty string when the block has no label or no text,
                // so several entries can share that key.
                viewModel?.let { Pair(block.label?.text ?: "", viewModel) }
            }
        }
        .retry()

    // True once loading has finished or data is already available
    override val loadingState: BlockUiState = BooleanStateHolder().apply {
        setVisible(blocksFlow
            .map { !it.isLoading || it.data != null }
        )
    }

    override fun reload() {
        fetchPageBlocksUseCase.reload()
    }
}
