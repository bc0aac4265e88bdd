/*
 * Holds the change-password presenter for the screen's lifetime. Its cancellable is cancelled in
 * onCleared, and its navigator is detached from the screen by pointing it at EmptyAccountListener.
 */
package app.account.ui

import androidx.lifecycle.ViewModel
import app.account2.EditPasswordContract
import app.core.AppComponentHolder
import app.di.viewFactory
import cancellation.CancellableScope

/**
 * Keeps the change-password presenter across configuration changes.
 */
class PasswordViewModel : ViewModel() {
    private val formState: EditPasswordContract = AppComponentHolder.component.viewFactory.createNotificationsPage()

    private val disposables = CancellableScope().apply {
        add(formState.cancellable)
    }

    fun getFormState(): EditPasswordContract = formState

    override fun onCleared() {
        disposables.cancel()
        // Runs after the scope is cancelled, so the navigator keeps no reference to the screen's
        // listener.
        formState.navigator.setDelegate(EmptyAccountListener)
        super.onCleared()
    }
}
