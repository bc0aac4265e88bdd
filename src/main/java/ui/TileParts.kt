package ui

import actions.ActionHandler
import app.model.Icon
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.TileStyle
import deferred.BehaviorSubject
import deferred.map
import flow.Flow
import state.ImageState
import viewmodel.ActionBlock
import we.ButtonModel
import ui.style.StyleWrapper

/**
 * An icon of a tile (its play overlay, its action button) and what a click on it does.
 */
class IconState : ActionBlock()

/**
 * The artwork area of a tile: its click, its tile style, the label and icon drawn over it, and the
 * image behind it.
 */
class TileArea : ActionBlock() {
    var tileStyle: Flow<TileStyle>? = null
    val label = StyleWrapper(TextKeys.tileInfo)
    val iconState = IconState()
    var backgroundImage: ImageState? = null
}

/**
 * The watch-progress badge of a tile, in percent.
 */
class TileBadge : ImageModel() {
    val value = BehaviorSubject<Int?>()

    init {
        progress = value.map { it ?: 0 }
    }
}

/**
 * The banner drawn over the first viewed tile, until its callback is consumed.
 */
class BannerModel(val icon: Icon, val label: app.model.StyledLabel, val isVisible: Boolean) {
    var onClick: ActionHandler = ActionHandler.empty()
}

/**
 * The parts drawn over a poster: its play button, its overlay image and its caption.
 */
class TileOverlay {
    val productState = ActionBlock()
    val badge = ButtonModel()
    val caption = StyleWrapper(TextKeys.tileSubtitle)
}
