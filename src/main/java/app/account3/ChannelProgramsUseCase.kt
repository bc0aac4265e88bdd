/*
 * Loads a channel's programs for one date from the channel repository and has the block factory
 * turn each emitted list into a schedule, keeping the loading flag as emitted.
 */
package app.account3

import app.blocks.BlockFactory
import app.data.ChannelRepository
import app.product.similar.FetchProgramsUseCase
import domain.date.DateValue
import deferred.map
import deferred.filter
import domain.programdetail.ProgramSchedule
import flow.Flow
import state.DataState

class ChannelProgramsUseCase(
    private val programRepository: ChannelRepository,
    private val presenterFactory: BlockFactory,
) :
    FetchProgramsUseCase {
    override fun fetch(
        channelId: String,
        date: DateValue,
    ): Flow<DataState<ProgramSchedule?>> =
        programRepository
            .fetchChannelWith(channelId, date)
            .map { dataState ->
                DataState(
                    isLoading = dataState.isLoading,
                    data = dataState.data?.let {
                        // The list is copied into an array for the factory. A null payload stays
                        // null rather than becoming an empty schedule.
                        presenterFactory.createScheduleList(it.toTypedArray())
                    },
                )
            }
}
