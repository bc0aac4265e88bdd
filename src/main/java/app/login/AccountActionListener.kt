package app.login

import com.tv5.mobile.user.UserInfo
import ui.contextmenu.ConfirmationDialogState

/**
 * What the account screens ask of the sign-in service (LoginPresenter): sign in, sign up, change
 * the account, show the account dialogs.
 */
interface AccountActionListener {
    /** Re-authenticates the signed-in user with this password. */
    fun changePassword(password: String)

    /** Shows the login dialog. */
    fun logOut()

    fun setPreferences(isNewsletterOffersOptedIn: Boolean, isThirdPartyOffersOptedIn: Boolean, isTermsOfServiceOptedIn: Boolean)

    fun cancel()

    fun onDismiss()

    fun register(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        isAgeConfirmed: Boolean,
        isNewsletterOffersOptedIn: Boolean,
        isThirdPartyOffersOptedIn: Boolean
    )

    fun logIn(email: String, password: String)

    fun onComplete()

    fun updatePassword(currentPassword: String, newPassword: String)

    /** Starts the Facebook login. */
    fun onStart()

    /** Sends the password reset email. */
    fun updateEmail(email: String)

    fun updateDisplayName(newDisplayName: String)

    fun showDialog(dialogViewModel: ConfirmationDialogState)

    fun showDialogFrom(dialogViewModel: ConfirmationDialogState, from: AccountOrigin)

    /** Changes the account's email, after re-authenticating with the password. */
    fun saveUser(userInfo: UserInfo, email: String, password: String)

    /** Saves the user document. */
    fun setUser(userInfo: UserInfo)

    /** Signs out. */
    fun sendVerification()
}
