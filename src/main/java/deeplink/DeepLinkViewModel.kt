package deeplink

import androidx.lifecycle.ViewModel
import app.core.AppComponentHolder
import app.di.viewFactory
import app.navigation2.LinkNavigator

/**
 * Keeps the deep link's navigator (and the routes it is loading) across the activity's
 * recreation.
 */
class DeepLinkViewModel : ViewModel() {
    val navigation: LinkNavigator = AppComponentHolder.component.viewFactory.createSearchPage()
}
