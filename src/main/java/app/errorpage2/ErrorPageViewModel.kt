package app.errorpage2

import androidx.lifecycle.ViewModel
import app.core.AppComponentHolder
import app.core.NoOpNavigationListener
import app.errorpage.ErrorPageContract
import app.navigation.ErrorPageNavigationInfo

class ErrorPageViewModel(errorPageNavigationInfo: ErrorPageNavigationInfo) : ViewModel() {

    val presenter: ErrorPageContract =
        AppComponentHolder.component.errorPageFactory().create(errorPageNavigationInfo)

    /**
     * A no-op listener means navigator events raised after clearing reach no screen.
     */
    override fun onCleared() {
        presenter.navigator.setListener(NoOpNavigationListener)
        super.onCleared()
    }

}
