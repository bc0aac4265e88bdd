package app.product.similar

import app.deeplink.ProductDeepLinkBuilder
import flow.Flow
import state.DataState

/**
 * The product a video player page plays, found by id or by slug.
 */
interface VideoPlayerPageContract {
    fun loadScheduleDetails(productId: String): Flow<DataState<ProductDeepLinkBuilder?>>

    fun loadSchedulePage(collectionSlug: String, startRank: Int?, limit: Int?): Flow<DataState<ProductDeepLinkBuilder?>>
}
