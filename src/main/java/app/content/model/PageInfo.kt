package app.content.model

import binding.BlockUiState

/** The state of a page of blocks: shown once its blocks are loaded. */
interface PageInfo {
    val blockUiState: BlockUiState? get() = null
    val viewState: BlockUiState? get() = null
}
