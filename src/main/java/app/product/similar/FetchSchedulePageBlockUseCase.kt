package app.product.similar

import app.promo.model.ContentBlock
import com.tv5.common.models.ChannelType
import flow.Flow
import state.DataState

/**
 * The blocks of a channel's schedule page.
 */
interface FetchSchedulePageBlockUseCase {
    fun fetch(channelType: ChannelType): Flow<DataState<List<ContentBlock>?>>
}
