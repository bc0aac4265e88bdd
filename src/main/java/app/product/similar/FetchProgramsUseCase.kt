package app.product.similar

import dates.ScheduleDate
import domain.programdetail.ProgramSchedule
import flow.Flow
import state.DataState

/**
 * A channel's programs for one day.
 */
interface FetchProgramsUseCase {
    fun fetch(channelId: String, date: ScheduleDate): Flow<DataState<ProgramSchedule?>>
}
