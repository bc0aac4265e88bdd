/*
 * Builds theme page view models. The create overload that takes extras returns a
 * ThemePageViewModel for the stored navigation info, whatever class is requested. The
 * single-argument create defers to the application's Android view model factory.
 */
package themepage

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.navigation.ThemePageNavigationInfo

class ThemePageViewModelFactory(

    private val application: Application,

    private val navigationInfo: ThemePageNavigationInfo

):
    ViewModelProvider.Factory
{

    private val defaultFactory: ViewModelProvider.AndroidViewModelFactory
            = ViewModelProvider.AndroidViewModelFactory.getInstance(application)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(

        modelClass: Class<T>,
        extras: CreationExtras

    ) : T
        = ThemePageViewModel(navigationInfo) as T


    override fun <T : ViewModel> create(modelClass: Class<T>): T
            = defaultFactory.create(modelClass)
}
