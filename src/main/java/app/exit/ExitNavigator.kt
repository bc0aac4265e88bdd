package app.exit

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import auth2.AuthenticationInfo
import com.tv5.android.tv.login.LoginTvActivity
import com.tv5.mobile.AppServices
import deferred.filter
import deferred.toLiveData

/**
 * A TV button that needs an account (the favorite, signed out): opens the login by code, and once
 * signed in presses the button again, once.
 */
object ExitNavigator {
    fun close(activity: FragmentActivity, button: Any?) {
        activity.startActivity(Intent(activity, LoginTvActivity::class.java))
        val signedIn = AppServices.authenticationInfo.state.filter { it.token.isNotBlank() }.toLiveData()
        signedIn.observe(activity, object : Observer<AuthenticationInfo> {
            override fun onChanged(value: AuthenticationInfo) {
                signedIn.removeObserver(this)
                (button as? View)?.performClick()
            }
        })
    }
}
