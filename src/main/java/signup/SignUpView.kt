package signup

import app.analytics2.ResumableViewModel
import app.account.AccountUserCallback
import app.alerts.Notice
import app.login.SwitchableAccountDelegate
import app.ui.model.Checkable
import app.ui.model.CheckableText
import binding.ActionModel
import binding.BindingText
import binding.TextInputBinding

/**
 * The sign-up form: names, email and password, the three newsletters and the terms. [cancellables]
 * takes the sign-in service that creates the account.
 */
interface SignUpView : AccountUserCallback, ResumableViewModel {
    val cancellables: SwitchableAccountDelegate
    val title: BindingText
    val facebookButton: ActionModel
    val firstNameField: TextInputBinding
    val lastNameField: TextInputBinding
    val emailField: TextInputBinding
    val passwordField: TextInputBinding
    val marketingChecked: Checkable
    val emailChecked: Checkable
    val termsChecked: Checkable
    /** The terms, which must be accepted. */
    val newsletterChecked: CheckableText
    val separatorLabel: BindingText
    val subscribeButton: ActionModel
    val submitAction: Notice
}
