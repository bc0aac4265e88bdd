package app.account2

import app.account.AccountUserCallback
import app.alerts.Notice
import app.login.SwitchableAccountDelegate
import binding.ActionModel
import binding.BindingText
import binding.TextInputBinding

/**
 * The change-password form: the current password, which confirms the change, and the new one.
 * [navigator] takes the sign-in service that changes it.
 */
interface EditPasswordContract : AccountUserCallback {
    val navigator: SwitchableAccountDelegate
    val title: BindingText
    /** The current password's label. */
    val notMemberText: BindingText
    /** The new password's label. */
    val error: BindingText
    /** The current password. */
    val email: TextInputBinding
    /** The new password. */
    val password: TextInputBinding
    /** Saves the new password. */
    val button: ActionModel
    /** Closes the form. */
    val buttonText: ActionModel
    val bindingNotice: Notice
}
