/*
 * Fetches a channel by program id and turns each emitted state into program details built by the
 * block factory's createScheduleView, carrying the loading flag over.
 */
package app.account3

import app.blocks.BlockFactory
import app.data.ChannelRepository
import flow.Flow
import app.product.similar.FetchProgramDetailUseCase
import deferred.map
import deferred.filter
import deferred.retry
import domain.programdetail.ProgramDetails
import state.DataState

class ProgramUseCase(
    private val programRepository: ChannelRepository,
    private val presenterFactory: BlockFactory

    ) : FetchProgramDetailUseCase {

    override fun fetch(programId: String): Flow<DataState<ProgramDetails?>> {
        return programRepository.fetchChannel(programId)
            .map { state ->
                val isLoading = state.isLoading
                val program = state.data
                // Null data leaves the details null, which the nullable result type allows.
                val programDetails = program?.let(presenterFactory::createScheduleView)
                DataState<ProgramDetails?>(isLoading, programDetails)
            }.retry()
    }

}
