/*
 * An AccountActionListener that does nothing. Every callback ignores its arguments and returns at
 * once, with no state and no side effects. Being an object, it is one shared instance that can be
 * passed wherever a listener is required but account actions, dialogs and user updates should have
 * no effect.
 */
package app.account.ui

import app.login.AccountOrigin
import ui.contextmenu.ConfirmationDialogState
import app.login.AccountActionListener
import com.tv5.mobile.user.UserInfo

object EmptyAccountListener : AccountActionListener {
    override fun changePassword(password: String) {}

    override fun onStart() {}

    override fun setPreferences(userCard: Boolean, newsLetter: Boolean, hasRead: Boolean) {}

    override fun cancel() {}

    override fun onDismiss() {}

    override fun register(email: String, password: String, firstName: String, lastName: String, userCard: Boolean, newsLetter: Boolean, hasRead: Boolean) {}

    override fun logIn(email: String, password: String) {}

    override fun logOut() {}

    override fun updatePassword(currentPassword: String, newPassword: String) {}

    override fun sendVerification() {}

    override fun updateEmail(email: String) {}

    override fun updateDisplayName(newDisplayName: String) {}

    /**
     * Dialog requests are dropped too, so no confirmation is ever shown through this listener.
     */
    override fun showDialog(dialogViewModel: ConfirmationDialogState) {}

    override fun showDialogFrom(dialogViewModel: ConfirmationDialogState, from: AccountOrigin) {}

    override fun saveUser(userInfo: UserInfo, email: String, password: String) {}

    override fun setUser(userInfo: UserInfo) {}

    override fun onComplete() {}
}
