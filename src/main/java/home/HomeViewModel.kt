package home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.content.model.BlockItemViewModel
import app.content.model.PageInfo
import app.core.AppComponentHolder
import app.core.NoOpNavigationListener
import app.di.viewFactory
import deferred.toLiveData

/**
 * The home tab's screen model: the home page's presenter, its blocks as the list shows them, and
 * the page as its loading state is read.
 */
class HomeViewModel : ViewModel() {
    val termsRepository: HomepageViewModel = AppComponentHolder.component.viewFactory.createCatalogPage()

    private val blocks: LiveData<List<BlockItemViewModel>> = termsRepository.blockItems.toLiveData()

    fun getAccountState(): LiveData<List<BlockItemViewModel>> = blocks

    fun getAppServices(): PageInfo = termsRepository

    /**
     * Clicks that come after the screen is gone go nowhere.
     */
    override fun onCleared() {
        super.onCleared()
        termsRepository.navigation().setDelegate(NoOpNavigationListener)
    }
}
