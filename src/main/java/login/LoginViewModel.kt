/*
 * Keeps a login presenter, built by the app's view factory from the navigation info, across
 * configuration changes. When cleared, it cancels the presenter's work and then swaps the
 * navigator and messenger delegates for no-op ones, so no calls reach the departed screen.
 */
package login

import androidx.lifecycle.ViewModel
import app.account.ui.EmptyAccountListener
import app.core.AppComponentHolder
import app.di.viewFactory
import app.core.NoOpNavigationListener
import app.login.LoginContract
import app.navigation.LoginNavigationInfo
import cancellation.CancellableScope

class LoginViewModel(loginNavigationInfo: LoginNavigationInfo) : ViewModel() {
    val presenter: LoginContract =
        AppComponentHolder.component.viewFactory
            .createLoginPage(loginNavigationInfo)
    private val flow = CancellableScope().apply {
        add(presenter.cancellable)
    }

    override fun onCleared() {
        flow.cancel()
        presenter.navigator.setDelegate(EmptyAccountListener)
        presenter.messenger.setDelegate(NoOpNavigationListener)
        super.onCleared()
    }
}
