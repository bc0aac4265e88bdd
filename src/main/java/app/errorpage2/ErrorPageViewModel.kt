/*
 * Keeps an error-page presenter across configuration changes and detaches its progress-state
 * delegate when the ViewModel is cleared.
 */
package app.errorpage2

import androidx.lifecycle.ViewModel
import app.core.AppComponentHolder
import app.core.NoOpNavigationListener
import app.di.viewFactory
import app.errorpage.ErrorPageContract
import app.navigation.ErrorPageNavigationInfo

class ErrorPageViewModel(errorPageNavigationInfo: ErrorPageNavigationInfo) : ViewModel() {

    /**
     * Built once at construction from the component held in AppComponentHolder.
     */
    val presenter: ErrorPageContract =
        AppComponentHolder.component.viewFactory.createErrorPage(errorPageNavigationInfo)

    override fun onCleared() {
        presenter.progressState.setDelegate(NoOpNavigationListener)
        super.onCleared()
    }

}
