/*
 * Exposes the about page's menu items as LiveData, keeping only content references and dropping
 * item-data entries, which are the footer type. When cleared, it detaches the repository's
 * navigation delegate.
 */
package about

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.core.AppComponentHolder
import app.core.NoOpNavigationListener
import app.di.viewFactory
import app.selection.AboutPage
import app.selection.ItemData
import binding.ContentReference
import deferred.map
import deferred.toLiveData

class AboutViewModel
: ViewModel() {

    val repository: AboutPage =
        AppComponentHolder.component
            .viewFactory
            .createAccountPage()

    val items: LiveData<List<ContentReference>>
        = repository.menuItems .map {it.filterIsInstance<ContentReference>().withoutFooters()}.toLiveData()

    override fun onCleared() {
        super.onCleared()
        // After clearing, navigation events from the repository reach a no-op listener.
        repository.navigationDelegate
            .setDelegate(NoOpNavigationListener)
    }

    private fun List<ContentReference>.withoutFooters(): List
    <ContentReference> =
            filter { it !is ItemData }
}
