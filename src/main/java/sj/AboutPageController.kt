/*
 * Assembles the about page. One navigation listener is created here and shared by the about screen
 * and every menu item, so all of their link clicks go to it. Loaded menu data is mapped into a row
 * list: the title item, then one item per menu entry, then the about screen.
 */
package sj

import app.navigation.WeakNavigationListener
import com.tv5.mobile.UserProfile
import flow.Flow
import deferred.filter
import deferred.map
import ph.AboutPagePresenter
import state.DataState
import app.selection.AboutPage
import analytics2.AnalyticsTracker
import app.account3.AboutMenuLoader
import ui.menu.MenuView

class AboutPageController(authenticationInput: AboutPagePresenter, mapper: AboutMenuLoader, cancelSubscriptionGraphqlFragment: UserProfile) : AboutPage {
	override val navigationDelegate = WeakNavigationListener()
	override val aboutScreen = AboutScreen(authenticationInput, cancelSubscriptionGraphqlFragment, navigationDelegate)
	/**
	 * Opening the about page is recorded through the home tracking call.
	 */
	override fun trackAboutOpened() {
		AnalyticsTracker.trackHome()
	}

	/**
	 * States without data are dropped, so nothing is emitted until data arrives.
	 */
	override val menuItems: Flow<List<Any>> = mapper.loadAboutMenu()
		.filter { dataState: DataState<MenuView> -> dataState.data != null }
		.map { dataState: DataState<MenuView> ->
			val items = dataState.data!!.items.map { aboutMenuItem -> AboutMenuItem(aboutMenuItem.label, aboutMenuItem.link, navigationDelegate) }
			// Order matters to the list: the title comes first and the about screen last, with the
			// menu entries between them.
			listOf<Any>(AboutTitleScreen(authenticationInput)) + items + aboutScreen
		}

}
