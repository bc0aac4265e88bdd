package app.product.similar

import app.navigation.ProductPageNavigationInfo
import app.promo.model.ContentBlock
import flow.Flow
import state.DataState

/**
 * The blocks of a product page.
 */
interface SimilarProductsUseCase {
    fun fetch(navInfo: ProductPageNavigationInfo): Flow<DataState<List<ContentBlock>?>>
}
