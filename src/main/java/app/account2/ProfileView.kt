package app.account2

import app.login.SwitchableAccountDelegate
import binding.ActionModel

/**
 * The "my space" page with its settings: sign-in or sign-out, and (once enabled) the backend
 * environment switcher. [navigator] takes the sign-in service.
 */
interface ProfileView : ProfilePageContract {
    val navigator: SwitchableAccountDelegate
    val environmentBlock: ActionModel

    fun enableEnvironmentSwitcher()
}
