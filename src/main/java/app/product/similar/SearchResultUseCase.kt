package app.product.similar

import app.promo.model.ContentBlock
import flow.Flow
import state.DataState

/**
 * The blocks of the search results for some terms.
 */
interface SearchResultUseCase {
    fun search(searchTerms: String): Flow<DataState<List<ContentBlock>?>>
}
