/*
 * Supplies the product page's view models: the extras-taking create builds a ProductInfoViewModel
 * from the navigation info and routes given at construction, while the plain create hands off to
 * the shared AndroidViewModelFactory.
 */
package app.productpage

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.navigation.ProductPageNavigationInfo
import app.navigation.TermsController

class NavigationViewModelFactory(
    private val application: Application,
    private val navigationInfo: ProductPageNavigationInfo,
    private val routes: List<TermsController>?
) : ViewModelProvider.Factory {
    private val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    /**
     * Ignores modelClass and always returns a ProductInfoViewModel, so the unchecked cast fails at
     * the caller if any other type was requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return ProductInfoViewModel(navigationInfo, routes) as T
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return factory.create(modelClass)
    }
}
