package player

import binding.ActionModel
import binding.BindingText
import binding.BlockUiState
import binding.ImageViewModel
import components.ComponentModel

/**
 * The player's error panel: its message, icon and image, and the button that follows the error's
 * link. Visible while the video cannot be played.
 */
interface PlayerErrorViewModel : BlockUiState {
    val message: BindingText
    val icon: ImageViewModel
    val image: ImageViewModel
    val button: ActionModel
}

class PlayerErrorModel(
    override val message: BindingText,
    override val icon: ImageViewModel,
    override val image: ImageViewModel,
    override val button: ActionModel
) : ComponentModel(), PlayerErrorViewModel
