/*
 * Holds the forgot-password presenter and derives the banner the screen shows from its success
 * message. The presenter's subscriptions live in a scope that is cancelled in onCleared. Its
 * navigator is then pointed at EmptyAccountListener so it stops calling the screen.
 */
package app.account.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.account2.ForgotPasswordContract
import app.alerts.MessageBanner
import app.core.AppComponentHolder
import app.di.viewFactory
import cancellation.CancellableScope
import deferred.map
import deferred.toLiveData

/**
 * Keeps the forgot-password presenter across configuration changes; its banner shows the error,
 * or once the link is sent, the confirmation.
 */
class ForgotPasswordViewModel : ViewModel() {
    private val formModel: ForgotPasswordContract = AppComponentHolder.component.viewFactory.createHelpPage()

    private val disposables = CancellableScope().apply {
        add(formModel.cancellable)
    }

    /**
     * Picks a banner for each success value. A blank value, such as "" before any send, gives the
     * error notice. Any non-blank value, once the link is sent, gives the confirmation.
     */
    private val messageLive: LiveData<MessageBanner> = formModel.successMessage
        .map { if (it.isBlank()) formModel.notice else formModel.confirmation }
        .toLiveData()

    /**
     * loginFlow and getFormModel return the same presenter instance.
     */
    fun loginFlow(): ForgotPasswordContract = formModel

    fun getFormModel(): ForgotPasswordContract = formModel

    fun getMessageLive(): LiveData<MessageBanner> = messageLive

    override fun onCleared() {
        disposables.cancel()
        formModel.navigator.setDelegate(EmptyAccountListener)
        super.onCleared()
    }
}
