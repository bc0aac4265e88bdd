/*
 * Holds the sign-up presenter in a ViewModel so it outlives configuration changes. Its cancellable
 * joins a scope, and onCleared cancels that scope before swapping the presenter's delegate for an
 * empty listener.
 */
package app.subscription

import androidx.lifecycle.ViewModel
import app.account.ui.EmptyAccountListener
import app.core.AppComponentHolder
import app.di.viewFactory
import cancellation.CancellableScope
import signup.SignUpView

/**
 * Keeps the sign-up presenter across configuration changes.
 */
class SubscriptionViewModel : ViewModel() {
    val loginForm: SignUpView = AppComponentHolder.component.viewFactory.createSubscriptionPage()

    private val disposables = CancellableScope().apply {
        add(loginForm.cancellable)
    }

    override fun onCleared() {
        disposables.cancel()
        loginForm.cancellables.setDelegate(EmptyAccountListener)
        super.onCleared()
    }
}
