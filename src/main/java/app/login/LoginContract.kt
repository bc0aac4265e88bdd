package app.login

import app.analytics2.ResumableViewModel
import app.account.DeleteAccountAction
import app.alerts.Notice
import app.navigation.WeakLoginListener
import binding.ActionModel
import binding.BindingText
import binding.TextInputBinding

/**
 * The login dialog's model: the email sign-in form, the social buttons, and the password asked
 * again before an account is deleted ([onClose] then deletes it). [navigator] takes the sign-in
 * service, [messenger] the screens the dialog opens.
 */
interface LoginContract : DeleteAccountAction, ResumableViewModel {
    val isEmailLoginEnabled: Boolean
    val navigator: SwitchableAccountDelegate
    val messenger: WeakLoginListener
    val title: BindingText
    val primaryLabel: BindingText
    val secondaryLabel: BindingText
    val facebookLogin: ActionModel
    val termsVisible: BindingText
    val infoIcon: ActionModel
    val emailLoginButton: ActionModel
    val emailInput: TextInputBinding
    val passwordInput: TextInputBinding
    val forgotPasswordButton: ActionModel
    val signUpLink: BindingText
    val registerButton: ActionModel
    val suggestions: Notice
    val continueButton: ActionModel
}
