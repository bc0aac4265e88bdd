/*
 * Holds the change-email presenter for the screen's lifetime. It ties the presenter's cancellable
 * to a scope that is cancelled in onCleared, and it detaches the presenter's email updater from
 * the screen.
 */
package app.account.ui

import androidx.lifecycle.ViewModel
import app.account2.EditEmailContract
import app.core.AppComponentHolder
import app.di.viewFactory
import cancellation.CancellableScope

/**
 * Keeps the change-email presenter across configuration changes.
 */
class EmailViewModel : ViewModel() {
    private val formState: EditEmailContract = AppComponentHolder.component.viewFactory.createProfileEditPage()

    private val disposables = CancellableScope().apply {
        add(formState.cancellable)
    }

    fun getFormState(): EditEmailContract = formState

    override fun onCleared() {
        disposables.cancel()
        // The scope is cancelled first. The delegate is then swapped for EmptyAccountListener, so
        // the updater no longer calls the listener the screen installed.
        formState.emailUpdater.setDelegate(EmptyAccountListener)
        super.onCleared()
    }
}
