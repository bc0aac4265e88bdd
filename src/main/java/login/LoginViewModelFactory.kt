/*
 * Supplies a LoginViewModel that carries navigation info, which the standard factory cannot pass.
 * The extras variant of create ignores modelClass and performs an unchecked cast, so it must only
 * be asked for LoginViewModel. The one-argument variant instead builds whatever class is requested
 * through the application's default Android factory.
 */
package login

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.navigation.LoginNavigationInfo

class LoginViewModelFactory(
    private val application: Application,
    private val navigationInfo: LoginNavigationInfo,
) : ViewModelProvider.Factory {
    private val defaultFactory: ViewModelProvider.AndroidViewModelFactory =
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)

    // always creates the LoginViewModel for the given navigation info
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        @Suppress("UNCHECKED_CAST")
        return LoginViewModel(navigationInfo) as T
    }

    // delegates to the default AndroidViewModelFactory
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return defaultFactory.create(modelClass)
    }
}
