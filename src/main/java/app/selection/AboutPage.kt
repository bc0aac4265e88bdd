package app.selection

import app.navigation.WeakNavigationListener
import flow.Flow

/**
 * The about page: its entries (title, menu links, about screen), the navigation their clicks go
 * through, and the page view it tracks.
 */
interface AboutPage {
    val navigationDelegate: WeakNavigationListener
    val aboutScreen: ItemData
    val menuItems: Flow<List<Any>>

    fun trackAboutOpened()
}
