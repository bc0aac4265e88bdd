/*
 * View model for the about screen's logo, version and title. Tapping the logo sends the
 * presenter's link to the navigation listener. The version text combines the profile's versionName
 * and buildNumber, and the title is converted from the presenter's title.
 */
package sj

import app.mapping.toLabel
import app.navigation.WeakNavigationListener
import com.tv5.mobile.UserProfile
import app.poster.ImageAsset
import ui.style.StyleWrapper
import deferred.emptyDeferred
import ph.AboutPagePresenter
import app.selection.ItemData
import viewmodel.BaseViewModel
import we.ButtonModel
import we.ImageFactory
import components.PosterInfo
import actions.ActionHandler

class AboutScreen(aboutPagePresenter: AboutPagePresenter, buildConfigProvider: UserProfile, navigationDelegate: WeakNavigationListener) : BaseViewModel(), ItemData {
	override val logo = ButtonModel(ImageFactory.create(null, null, ImageAsset.DRALANOR_LOGO)).also { it.clickAction = emptyDeferred(ActionHandler { buttonView -> navigationDelegate.onLinkClicked(aboutPagePresenter.link, null, buttonView) }) }
	/**
	 * For example, versionName "2.3.1" with buildNumber 45 shows "2.3.1 (45)".
	 */
	override val versionItem: PosterInfo = PosterInfo().also { it.textFlow = emptyDeferred("${buildConfigProvider.versionName} (${buildConfigProvider.buildNumber})") }
	override val titleItem: StyleWrapper = aboutPagePresenter.title.toLabel()
	private val crestLogo = ButtonModel(ImageFactory.create(null, null, ImageAsset.DRALANOR_CREST))
	/**
	 * Every call throws an Exception with the message "Test crash", and nothing here catches it.
	 */
	override fun crashForTest() {
		throw Exception("Test crash")
	}
}
