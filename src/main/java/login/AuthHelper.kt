/*
 * Clears a signed-in session on the device and stores login-related preferences. logout first
 * resets the stored email to null and all three newsletter flags to false. It then signs out of
 * Firebase and the Facebook login manager, signs out the shared authentication object when it is
 * an AuthRepository, and finally clears the repository's data.
 */
package login

import androidx.fragment.app.FragmentActivity
import app.core.PreferenceHelper
import auth.AuthRepository
import com.facebook.login.LoginManager
import com.google.firebase.auth.FirebaseAuth
import com.tv5.mobile.AppServices

object AuthHelper {
    fun logout(activity: FragmentActivity) {
        saveLoginPreferences(activity, null, false, false, false)
        FirebaseAuth.getInstance().signOut()
        LoginManager.getInstance().logOut()
        val app = AppServices.instance
        if (app.authenticationInfo is AuthRepository) {
            (app.authenticationInfo as AuthRepository).signOut()
        }
        app.repository.clearData()
    }

    fun saveLoginPreferences(
        activity: FragmentActivity,
        email: String?,
        firstNewsletter: Boolean,
        secondNewsletter: Boolean,
        thirdNewsletter: Boolean,
    ) {
        PreferenceHelper.getPreferences(activity).edit()
            .putString("EMAIL_KEY", email)
            .putBoolean("TV5_NEWSLETTER_KEY", firstNewsletter)
            .putBoolean("UNIS_NEWSLETTER_KEY", secondNewsletter)
            .putBoolean("RALTATOR_NEWSLETTER_KEY", thirdNewsletter)
            .apply()
    }
}
