/*
 * Groups optional icons for four view states, each paired with a name that defaults to that icon's
 * name.
 */
package app.model

/**
 * Each name parameter defaults from the icon before it, so a null icon gives a null name unless
 * one is passed.
 */
data class IconSelector(
        val normal: Icon? = null,
        val highlighted: Icon? = null,
        val selected: Icon? = null,
        val disabled: Icon? = null,
        val normalName: String? = normal?.name,
        val highlightedName: String? = highlighted?.name,
        val selectedName: String? = selected?.name,
        val disabledName: String? = disabled?.name
)
