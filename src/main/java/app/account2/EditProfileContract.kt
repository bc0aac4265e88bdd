package app.account2

import app.analytics2.ResumableViewModel
import app.account.DeleteAccountAction
import app.alerts.MessageBanner
import app.login.SwitchableAccountDelegate
import app.navigation.WeakResultObserver
import app.ui.model.Checkable
import binding.ActionModel
import binding.BindingText
import binding.TextInputBinding

/**
 * The edit-profile form: the account's email and password (changed in their own forms), the three
 * newsletters, and the buttons that save, sign out and delete the account. [navigator] takes the
 * sign-in service; [navigation] opens the email ([WeakResultObserver.onFailure]) and password
 * ([WeakResultObserver.onSuccess]) forms. Once the user has confirmed with a fresh sign-in,
 * [onClose] deletes the account.
 */
interface EditProfileContract : DeleteAccountAction, ResumableViewModel {
    val navigator: SwitchableAccountDelegate
    val navigation: WeakResultObserver
    val title: BindingText
    /** Shown once the changes are saved. */
    val message: BindingText
    val notice: MessageBanner
    val emailInput: TextInputBinding
    /** The first name. */
    val passwordState: TextInputBinding
    /** The last name. */
    val phoneState: TextInputBinding?
    val codeInput: TextInputBinding?
    /** The TV5 newsletter. */
    val newsCheck: Checkable
    /** The UNIS newsletter. */
    val termsCheck: Checkable
    /** The Raltator newsletter. */
    val rememberCheck: Checkable
    /** Saves the newsletters. */
    val submitAction: ActionModel
    /** Signs out. */
    val resendAction: ActionModel
    /** Opens the change-email form. */
    val nextAction: ActionModel
    /** Opens the change-password form. */
    val primaryAction: ActionModel
    /** Deletes the account, once confirmed. */
    val cancelAction: ActionModel
}
