package app.account2

import app.account.DeleteAccountAction
import app.login.SwitchableAccountDelegate
import binding.ActionModel
import binding.BindingText

/**
 * The terms dialog: the terms text and the refuse, accept and (on TV) delete-account buttons.
 * [navigator] takes the sign-in service; once the user has confirmed with a fresh sign-in,
 * [onClose] deletes the account.
 */
interface TermsView : DeleteAccountAction {
    val navigator: SwitchableAccountDelegate
    val title: BindingText
    val termsContent: BindingText
    /** Refuses the terms. */
    val primaryButton: ActionModel
    /** Accepts the terms. */
    val secondaryButton: ActionModel
    /** Deletes the account (TV only). */
    val tertiaryButton: ActionModel
}
