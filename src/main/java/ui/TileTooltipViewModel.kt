package ui

import binding.BindingText
import binding.BlockUiState
import binding.ImageViewModel

/** A tooltip over a tile: an icon and a title, until the user dismisses it. */
interface TileTooltipViewModel : BlockUiState {
    val icon: ImageViewModel?

    val title: BindingText?

    /** Called once the tooltip has faded out after a touch. */
    fun onTooltipFadedOut()
}
