/*
 * Wraps one about-menu entry as a selectable row with a right arrow and the label as its title.
 * Clicking it hands the link to the shared navigation listener.
 */
package sj

import app.navigation.WeakNavigationListener
import flow.Flow
import app.poster.ImageAsset
import deferred.emptyDeferred
import app.selection.Selectable
import viewmodel.ActionBlock
import actions.ActionHandler
import ui.style.Alignment
import actions.BannerAction

class AboutMenuItem(label: String?, link: String?, navigationDelegate: WeakNavigationListener) : ActionBlock(), Selectable {
	/**
	 * String templates print null as "null", so label "Help" with no link gives "Help-null".
	 */
	val id = "$label-$link"
	override var clickAction: Flow<ActionHandler> = emptyDeferred(ActionHandler { view ->
		if (link != null) {
			navigationDelegate.onLinkClicked(link, null, view)
		}
	})

	override var arrowDirection: Flow<Alignment> = emptyDeferred(Alignment.RIGHT)
	override var arrowIcon: Flow<BannerAction> = emptyDeferred(BannerAction(ImageAsset.ARROW_RIGHT_BUTTON))
	/**
	 * A null label shows as empty text.
	 */
	override var titleText: Flow<String> = emptyDeferred(label ?: "")
}
