/*
 * Builds ActionBlock view models from tiles and labels, either by deriving values from every
 * emission of a tile flow or by setting fixed values from a single tile. Each builder creates a
 * fresh block, fills what it can, then runs the optional configure lambda last so callers can
 * override those fields. applyComponent holds the one-shot tile mapping and is also used by the
 * list item mapper.
 */
package app.mapping

import app.model.StyledLabel
import app.model.Tile
import app.model.ToggleLabel
import ui.style.Alignment
import actions.BannerAction
import viewmodel.ActionBlock
import deferred.filter
import deferred.just
import flow.Flow

/**
 * Unlike applyComponent, a null tile or missing field still yields a value for each tile: an empty
 * title, a default BannerAction or LEFT alignment.
 */
fun <T : Tile?> Flow<T>.toTextComponent(
    configure: (ActionBlock.() -> Unit)? = null
): ActionBlock {

    return ActionBlock().apply {
        titleText = filter(this@toTextComponent) { tile -> tile?.name.orEmpty() }
        arrowIcon =
            filter(this@toTextComponent) { tile ->
                tile?.iconSelector?.toBorder() ?: BannerAction()
            }
        arrowDirection =
            filter(this@toTextComponent) { tile ->
                tile?.caption?.toTextAlignment() ?: Alignment.LEFT
            }
        configure?.invoke(this)

    }
}

fun Tile.toComponentModel(
    configure: (ActionBlock.() -> Unit)? = null
): ActionBlock {
    return ActionBlock().apply {
        applyComponent(this@toComponentModel)
        configure?.invoke(this@apply)
    }
}

fun StyledLabel.toLabelComponent(
    configure: (ActionBlock.() -> Unit)? = null
): ActionBlock {
    return ActionBlock().apply {
        applyLabel(this@toLabelComponent)
        configure?.invoke(this)
    }
}

/**
 * The receiver label is ignored, so the block holds only what configure sets.
 */
fun ToggleLabel.toEmptyComponent(
    configure: (ActionBlock.() -> Unit)? = null
): ActionBlock {
    return ActionBlock().apply {
        configure?.invoke(this)
    }
}


/**
 * Sets only the fields the tile actually has, so a null tile or null field leaves the block's
 * existing value in place and can layer over defaults.
 */
fun ActionBlock.applyComponent(tile: Tile?) {
    tile?.name?.let { titleText = just(it) }
    tile?.iconSelector?.let { selector ->
        arrowIcon = just(selector.toBorder())
    }
    tile?.caption?.let { caption ->
        arrowDirection = just(caption.toTextAlignment())
    }
}

fun ActionBlock.applyLabel(label: StyledLabel?) {
    label?.text?.let { titleText = just(it) }
}

/**
 * The tile as a button that the caller then configures (its click, its icon).
 */
fun Tile.toButtonModel(configure: (ActionBlock) -> Unit): ActionBlock = toComponentModel().also(configure)
