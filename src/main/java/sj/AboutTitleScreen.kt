/*
 * Header row of the about page: a fixed header logo button, plus the presenter's header title
 * converted to a label.
 */
package sj

import app.mapping.toLabel
import app.poster.ImageAsset
import ui.style.StyleWrapper
import ph.AboutPagePresenter
import app.selection.TitleItem
import viewmodel.BaseViewModel
import we.ButtonModel
import we.ImageFactory

class AboutTitleScreen(aboutPagePresenter: AboutPagePresenter) : BaseViewModel(), TitleItem {
	override val headerLogo = ButtonModel(ImageFactory.create(null, null, ImageAsset.TV5_UNIS_HEADER_LOGO))
	override val title: StyleWrapper = aboutPagePresenter.headerTitle.toLabel()
}
