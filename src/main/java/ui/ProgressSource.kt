package ui

import binding.BlockUiState
import flow.Flow

/** A progress bar's progress, from 0 to its maximum. */
interface ProgressSource : BlockUiState {
    fun progressFlow(): Flow<Int>
}
