package app.selection

import binding.ContentReference
import components.PosterInfo
import ui.style.StyleWrapper
import we.ButtonModel

/**
 * The about page's last entry: the maker's logo (a link), the version row and the maker's title.
 */
interface ItemData : ContentReference {
    val logo: ButtonModel
    val versionItem: PosterInfo
    val titleItem: StyleWrapper

    fun crashForTest()
}
