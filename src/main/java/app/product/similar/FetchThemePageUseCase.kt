package app.product.similar

import app.navigation.ThemePageNavigationInfo
import app.promo.model.ContentBlock
import flow.Flow
import state.DataState

/**
 * The blocks of a product set (theme) page.
 */
interface FetchThemePageUseCase {
    fun execute(navInfo: ThemePageNavigationInfo): Flow<DataState<List<ContentBlock>?>>
}
