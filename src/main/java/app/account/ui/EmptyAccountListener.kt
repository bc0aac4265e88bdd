package app.account.ui

import app.login.AccountOrigin
import ui.contextmenu.ConfirmationDialogState
import app.login.AccountActionListener
import com.tv5.mobile.user.UserInfo

/**
 * Listener whose callbacks all do nothing and ignore their arguments. Use it where an
 * AccountActionListener is required but no reaction is wanted.
 */
object EmptyAccountListener : AccountActionListener {
    override fun onConfirmPassword(password: String) {}

    override fun onSubmit() {}

    override fun onConsentChanged(userCard: Boolean, newsLetter: Boolean, hasRead: Boolean) {}

    override fun cancel() {}

    override fun onDismiss() {}

    override fun onRegister(email: String, password: String, firstName: String, lastName: String, userCard: Boolean, newsLetter: Boolean, hasRead: Boolean) {}

    override fun onLogin(email: String, password: String) {}

    override fun onForgotPassword() {}

    override fun onChangePassword(currentPassword: String, newPassword: String) {}

    override fun onLogout() {}

    override fun onResetPassword(email: String) {}

    override fun onChangeDisplayName(newDisplayName: String) {}

    override fun onConfirm(dialogViewModel: ConfirmationDialogState) {}

    override fun onDeleteAccount(dialogViewModel: ConfirmationDialogState, from: AccountOrigin) {}

    override fun onUpdateAccount(userInfo: UserInfo, email: String, password: String) {}

    override fun onUpdateUserInfo(userInfo: UserInfo) {}

    override fun onSkip() {}
}
