package app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.content.model.BlockItemViewModel
import app.core.AppComponentHolder
import app.di.viewFactory
import app.core.NoOpNavigationListener
import deferred.liveData

/**
 * The search screen's view model: it keeps the search presenter (with its 500 ms debounce) across
 * configuration changes, and gives the screen the result blocks.
 */
class SearchViewModel : ViewModel() {
    val presenter: searchresults.SearchViewModel = AppComponentHolder.component.viewFactory.createPlayerPage()

    val results: LiveData<List<BlockItemViewModel>> = presenter.blocks.liveData

    override fun onCleared() {
        super.onCleared()
        presenter.loadingState.setDelegate(NoOpNavigationListener)
    }
}
