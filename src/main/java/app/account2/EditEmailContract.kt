package app.account2

import app.account.AccountUserCallback
import app.alerts.Notice
import app.login.SwitchableAccountDelegate
import binding.ActionModel
import binding.BindingText
import binding.TextInputBinding

/**
 * The change-email form: the new email and the password that confirms it. [emailUpdater] takes
 * the sign-in service that changes the account.
 */
interface EditEmailContract : AccountUserCallback {
    val emailUpdater: SwitchableAccountDelegate
    val title: BindingText
    val subtitle: BindingText
    val emailField: TextInputBinding
    val passwordField: TextInputBinding
    /** Saves the new email. */
    val passwordInput: ActionModel
    /** Closes the form. */
    val emailFormState: ActionModel
    val submitButton: Notice
}
