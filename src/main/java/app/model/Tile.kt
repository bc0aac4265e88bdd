/*
 * Models a tile with an optional name, icons, caption and click action, usually built through the
 * companion's create function.
 */
package app.model

import analytics.ClickEvent

class Tile(val name: String? = null) {
    var iconSelector: IconSelector? = null
    var caption: Caption? = null
    var action: ClickEvent? = null

    companion object factory {
        fun create(
            name: String?,
            normal: Icon? = null,
            caption: Caption? = null,
            highlighted: Icon? = null,
            action: ClickEvent? = null
        ): Tile {
            val t = Tile(name)
            // Only the normal and highlighted icons are set here, so selected and disabled stay
            // null, and so do their names.
            t.iconSelector = IconSelector(normal = normal, highlighted = highlighted)
            t.caption = caption
            t.action = action
            return t
        }
    }

    /**
     * Every new tile starts out active.
     */
    var active = true
}
