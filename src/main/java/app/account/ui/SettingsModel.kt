package app.account.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.account2.EditProfileContract
import app.alerts.MessageBanner
import app.core.AppComponentHolder
import app.di.viewFactory
import cancellation.CancellableScope
import com.tv5.mobile.AppServices
import deferred.emptyDeferred
import deferred.toLiveData

/**
 * Keeps the edit-profile presenter across configuration changes. Its fields stay locked: the email
 * and password are changed in their own forms.
 */
class SettingsModel : ViewModel() {
    val form: EditProfileContract = AppComponentHolder.component.viewFactory.createMyListPage()

    private val disposables = CancellableScope().apply {
        add(form.cancellable)
    }

    private val errorBanner: LiveData<MessageBanner> = emptyDeferred(form.notice).toLiveData()

    private val loading: LiveData<Boolean> = emptyDeferred(true).toLiveData()

    fun getErrorBanner(): LiveData<MessageBanner> = errorBanner

    fun getLoading(): LiveData<Boolean> = loading

    /** Reads the account again, once its email or password has changed. */
    fun updateUser() {
        AppServices.instance.repository.onSignedIn()
    }

    override fun onCleared() {
        disposables.cancel()
        form.navigator.setDelegate(EmptyAccountListener)
        super.onCleared()
    }
}
