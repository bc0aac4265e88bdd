/*
 * Loading is keyed only by the navigation info; the block list arrives wrapped in DataState
 * through a Flow.
 */
package app.product.similar

import alerts.model.DataState
import app.navigation.ChannelPageNavigationInfo
import app.promo.model.ContentBlock
import flow.Flow

/**
 * The blocks of a channel's page.
 */
interface ChannelPageUseCase {
    fun load(channelPageNavigationInfo: ChannelPageNavigationInfo): Flow<DataState<List<ContentBlock>>>
}
