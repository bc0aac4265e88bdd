/*
 * Forwards every AccountActionListener call to an inner listener that can be swapped at runtime
 * and is held in an atomic reference wrapper. Each override reads the current inner listener at
 * call time, so a listener set later is used by the next call. Every forwarding method uses !!, so
 * calling any of them before a listener exists throws a NullPointerException. The listener can
 * come from the constructor or from setDelegate.
 */
package app.login

import app.state.AtomicRefWrapper
import app.ui.model.ValueWrapper
import com.tv5.mobile.user.UserInfo
import ui.contextmenu.ConfirmationDialogState

class SwitchableAccountDelegate(
    delegate: AccountActionListener? = null
) : AccountActionListener {
    /**
     * A null constructor argument leaves the holder empty; otherwise the listener is boxed in a
     * ValueWrapper before it is stored.
     */
    private val delegateHolder =
        AtomicRefWrapper(delegate?.let { ValueWrapper(it) })

    /**
     * This is recomputed on each access rather than cached, which lets setDelegate take effect for
     * all later calls.
     */
    private val delegate: AccountActionListener?
        get() = delegateHolder.current()?.value

    override fun changePassword(password: String) {
        delegate!!.changePassword(password)
    }

    override fun logOut() {
        delegate!!.logOut()
    }

    override fun setPreferences(isNewsletterOffersOptedIn: Boolean, isThirdPartyOffersOptedIn: Boolean, isTermsOfServiceOptedIn: Boolean) {
        delegate!!.setPreferences(isNewsletterOffersOptedIn, isThirdPartyOffersOptedIn, isTermsOfServiceOptedIn)
    }

    override fun cancel() {
        delegate!!.cancel()
    }

    override fun onDismiss() {
        delegate!!.onDismiss()
    }

    override fun register(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        isAgeConfirmed: Boolean,
        isNewsletterOffersOptedIn: Boolean,
        isThirdPartyOffersOptedIn: Boolean
    ) {
        delegate!!.register(email, password, firstName, lastName, isAgeConfirmed, isNewsletterOffersOptedIn, isThirdPartyOffersOptedIn)
    }

    override fun logIn(email: String, password: String) {
        delegate!!.logIn(email, password)
    }

    override fun onComplete() {
        delegate!!.onComplete()
    }

    override fun updatePassword(currentPassword: String, newPassword: String) {
        delegate!!.updatePassword(currentPassword, newPassword)
    }

    override fun onStart() {
        delegate!!.onStart()
    }

    override fun updateEmail(email: String) {
        delegate!!.updateEmail(email)
    }

    override fun updateDisplayName(newDisplayName: String) {
        delegate!!.updateDisplayName(newDisplayName)
    }

    override fun showDialog(dialogViewModel: ConfirmationDialogState) {
        delegate!!.showDialog(dialogViewModel)
    }

    override fun showDialogFrom(
        dialogViewModel: ConfirmationDialogState,
        from: AccountOrigin
    ) {
        delegate!!.showDialogFrom(dialogViewModel, from)
    }

    override fun saveUser(userInfo: UserInfo, email: String, password: String) {
        delegate!!.saveUser(userInfo, email, password)
    }

    override fun setUser(userInfo: UserInfo) {
        delegate!!.setUser(userInfo)
    }

    override fun sendVerification() {
        delegate!!.sendVerification()
    }

    /**
     * setDelegate reads the holder's current value and passes it to setOrThrow together with the
     * newly wrapped listener.
     */
    fun setDelegate(delegate: AccountActionListener) {
        delegateHolder.setOrThrow(delegateHolder.current(), ValueWrapper(delegate))
    }
}
