package app.selection

import app.analytics2.ResumableViewModel
import app.navigation.WeakNavigationListener
import flow.Flow

/**
 * The about page: its entries (title, menu links, about screen), the navigation their clicks go
 * through, and the page view it tracks each time its screen resumes.
 */
interface AboutPage : ResumableViewModel {
    val navigationDelegate: WeakNavigationListener
    val aboutScreen: ItemData
    val menuItems: Flow<List<Any>>

    fun trackAboutOpened()

    override fun onResumed() = trackAboutOpened()
}
