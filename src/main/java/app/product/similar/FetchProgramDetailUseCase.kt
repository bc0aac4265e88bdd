package app.product.similar

import domain.programdetail.ProgramDetails
import flow.Flow
import state.DataState

/**
 * The details of one scheduled program.
 */
interface FetchProgramDetailUseCase {
    fun fetch(programId: String): Flow<DataState<ProgramDetails?>>
}
