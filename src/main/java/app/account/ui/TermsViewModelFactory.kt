/*
 * Builds TermsViewModel instances that carry a fixed navigation info. The overload taking
 * CreationExtras ignores the requested class and always returns a new TermsViewModel cast to T.
 * The one-argument overload passes creation to the application's AndroidViewModelFactory instead.
 */
package app.account.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.navigation.TermsNavigationInfo

internal class TermsViewModelFactory(
    private val application: Application,
    private val navigationInfo: TermsNavigationInfo
) : ViewModelProvider.Factory {
    private val delegateFactory: ViewModelProvider.AndroidViewModelFactory =
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)

    override fun <T: ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        @Suppress("UNCHECKED_CAST")
        return TermsViewModel(navigationInfo) as T
    }

    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return delegateFactory.create(modelClass)
    }
}
