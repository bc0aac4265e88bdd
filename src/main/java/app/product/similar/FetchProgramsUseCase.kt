package app.product.similar

import domain.date.DateValue
import domain.programdetail.ProgramSchedule
import flow.Flow
import state.DataState

/**
 * A channel's programs for one day.
 */
interface FetchProgramsUseCase {
    fun fetch(channelId: String, date: DateValue): Flow<DataState<ProgramSchedule?>>
}
