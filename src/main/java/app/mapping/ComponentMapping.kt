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
 * Each binding maps the tile flow, so later tiles update the block. A null tile gives empty text,
 * a default BannerAction and LEFT alignment.
 */
fun Flow<Tile>.toTextComponent(
    configure: (ActionBlock.() -> Unit)? = null
): ActionBlock {

    return ActionBlock().apply {
        setText(filter(this@toTextComponent) { tile -> tile?.getName().orEmpty() })
        setBorder(
            filter(this@toTextComponent) { tile ->
                tile?.getIconSelector()?.toBorder() ?: BannerAction()
            }
        )
        setAlignment(
            filter(this@toTextComponent) { tile ->
                tile?.getCaption()?.toTextAlignment() ?: Alignment.LEFT
            }
        )
        // Runs after the bindings, so configure can override any of them.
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

fun ToggleLabel.toEmptyComponent(
    configure: (ActionBlock.() -> Unit)? = null
): ActionBlock {
    return ActionBlock().apply {
        configure?.invoke(this)
    }
}


/**
 * Sets only the fields the tile has. Missing fields keep whatever the block already holds, and a
 * null tile changes nothing.
 */
fun ActionBlock.applyComponent(tile: Tile?) {
    tile?.getName()?.let { setText(just(it)) }
    tile?.getIconSelector()?.let { selector ->
        selector.toBorder()?.let { setBorder(just(it)) }
    }
    tile?.getCaption()?.let { caption ->
        caption.toTextAlignment()?.let { setAlignment(just(it)) }
    }
}

/**
 * A null label or null text leaves the block's text unchanged.
 */
fun ActionBlock.applyLabel(label: StyledLabel?) {
    label?.getText()?.let { setText(just(it)) }
}
