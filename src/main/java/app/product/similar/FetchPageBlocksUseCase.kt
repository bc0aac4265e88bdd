package app.product.similar

import app.promo.model.ContentBlock
import flow.Flow
import state.DataState

/**
 * A page's blocks: blocks may come from the cache, reload fetches them again.
 */
interface FetchPageBlocksUseCase {
    fun blocks(): Flow<DataState<List<ContentBlock>>>

    fun reload(): Flow<DataState<List<ContentBlock>>>
}
