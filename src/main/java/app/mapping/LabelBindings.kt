package app.mapping

import actions.BannerAction
import app.model.StyledLabel
import app.model.Tile
import deferred.emptyDeferred
import ui.IconState
import ui.style.StyleWrapper

/**
 * Shows the label's text on [target]; a missing label (or one without text) hides it.
 */
fun bindLabel(target: StyleWrapper, label: StyledLabel?) {
    val text = label?.text
    target.setText(emptyDeferred(text.orEmpty()))
    target.setVisible(emptyDeferred(text != null))
}

/**
 * Shows the tile's icon on [target]; a missing tile hides it.
 */
fun bindIcon(target: IconState, tile: Tile?) {
    target.arrowIcon = emptyDeferred(BannerAction(tile?.iconSelector?.normal, highlighted = tile?.iconSelector?.highlighted))
    target.setVisible(emptyDeferred(tile != null))
}
