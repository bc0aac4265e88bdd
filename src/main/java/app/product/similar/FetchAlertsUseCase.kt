package app.product.similar

import alerts2.AlertModel
import com.tv5.common.models.ChannelType
import flow.Flow
import state.DataState

/**
 * The alert to show for a channel, or the default one.
 */
interface FetchAlertsUseCase {
    fun fetch(channelType: ChannelType): Flow<DataState<AlertModel>>

    fun fetchAll(): Flow<DataState<AlertModel>>
}
