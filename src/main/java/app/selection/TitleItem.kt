package app.selection

import binding.ContentReference
import ui.style.StyleWrapper
import we.ButtonModel

/**
 * The about page's first entry: the app's header logo and the page title.
 */
interface TitleItem : ContentReference {
    val headerLogo: ButtonModel
    val title: StyleWrapper
}
