/*
 * Hands ViewModelProvider an ErrorPageViewModel bound to a fixed navigation info.
 */
package app.errorpage2

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.navigation.ErrorPageNavigationInfo

class ErrorPageViewModelFactory(
    private val application: Application,
    private val navigationInfo: ErrorPageNavigationInfo,
) : ViewModelProvider.Factory {

    /**
     * Application-scoped default factory, used only by the single-argument create.
     */
    private val defaultFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // modelClass is ignored here, so every request through this overload yields an
        // ErrorPageViewModel cast to T.
        @Suppress("UNCHECKED_CAST")
        return ErrorPageViewModel(navigationInfo) as T
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Without extras, navigationInfo is unused and the default factory builds modelClass
        // itself.
        return defaultFactory.create(modelClass)
    }

}
