package binding

import actions.ActionHandler
import actions.BannerAction
import flow.Flow

/**
 * A button: its label, its icon (a [BannerAction] of image resources), whether it is enabled and
 * what a click does.
 */
interface ActionModel : BlockUiState {
    fun label(): Flow<String>

    /** The icon shown with the label. */
    fun action(): Flow<BannerAction>

    fun isEnabled(): Flow<Boolean>

    val clickFlow: Flow<ActionHandler>

    /** True while a click does something. */
    fun clickable(): Flow<Boolean>
}
