package sj

import app.navigation.WeakNavigationListener
import com.tv5.mobile.UserProfile
import flow.Flow
import deferred.filter
import deferred.map
import ph.AboutMenuPage
import ph.AboutPagePresenter
import state.DataState
import app.selection.AboutPage
import analytics2.AnalyticsTracker
import app.account3.AboutMenuLoader

class AboutPageController(aboutPagePresenter: AboutPagePresenter, fetchAboutMenuPageUseCase: AboutMenuLoader, buildConfigProvider: UserProfile) : AboutPage {
	/**
	 * A single delegate is shared by the about screen and every menu item.
	 */
	override val navigationDelegate = WeakNavigationListener()
	override val aboutScreen = AboutScreen(aboutPagePresenter, buildConfigProvider, navigationDelegate)
	override fun trackAboutOpened() {
		AnalyticsTracker.instance.trackHome()
	}

	/**
	 * States without data are dropped, so nothing is emitted until data arrives. The data must be
	 * an AboutMenuPage, or the cast throws.
	 */
	override val menuItems: Flow<List<Any>> = fetchAboutMenuPageUseCase.loadAboutMenu()
		.filter { dataState: DataState -> dataState.data != null }
		.map { dataState: DataState ->
			val items = (dataState.data!! as AboutMenuPage).items.map { aboutMenuItem -> AboutMenuItem(aboutMenuItem.label, aboutMenuItem.link, navigationDelegate) }
			// Order is fixed: title header first, then menu items, with the about screen last.
			listOf<Any>(AboutTitleScreen(aboutPagePresenter)) + items + aboutScreen
		}

}
