package app.account2

import app.login.SwitchableAccountDelegate
import binding.ActionModel
import components.PosterInfo

/**
 * The "my space" page with its settings: sign-in or sign-out, and (once enabled) the backend
 * environment switcher. [navigator] takes the sign-in service.
 */
interface ProfileView : ProfilePageContract {
    val navigator: SwitchableAccountDelegate
    val environmentBlock: ActionModel

    fun enableEnvironmentSwitcher()

    /** The environment block as a tile text (TV home): its label, and its click as the action. */
    fun environmentLabel(): PosterInfo
}
