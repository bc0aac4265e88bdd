package app.account2

import app.account.AccountUserCallback
import app.alerts.MessageBanner
import app.login.SwitchableAccountDelegate
import binding.ActionModel
import binding.BindingText
import binding.TextInputBinding
import flow.Flow

/**
 * The forgot-password form: the email to send the reset link to. [navigator] takes the sign-in
 * service that sends it; [onSuccess] reports that it was sent.
 */
interface ForgotPasswordContract : AccountUserCallback {
    val navigator: SwitchableAccountDelegate
    val title: BindingText
    /** The email input. */
    val hint: TextInputBinding
    /** Sends the reset link. */
    val action: ActionModel
    val notice: MessageBanner
    /** Shown once the link is sent. */
    val confirmation: MessageBanner
    /** Not blank once the link is sent. */
    val successMessage: Flow<String>

    fun onSuccess()
}
