package about

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.core.AppComponentHolder
import app.core.NoOpNavigationListener
import app.selection.AboutRepository
import app.selection.ItemData
import binding.ContentReference
import deferred.map
import deferred.toLiveData

class AboutViewModel
: ViewModel() {

    val repository: AboutRepository =
        AppComponentHolder.get()
            .viewFactory
            .repository()

    // ItemData entries are filtered out, so this list never reaches the adapter's footer layout.
    val items: LiveData<List<ContentReference>>
        = repository.getContent() .map {it.withoutFooters()}.toLiveData()

    override fun onCleared() {
        super.onCleared()
        // After clearing, navigation events go to a no-op listener instead of this model.
        repository.navigation()
            .setListener(NoOpNavigationListener)
    }

    private fun List<ContentReference>.withoutFooters(): List
    <ContentReference> =
            filter { it !is ItemData }
}
