/*
 * Maps each present state icon of a selector into the matching BannerAction field, and absent
 * states stay null.
 */
package app.mapping

import app.model.IconSelector
import actions.BannerAction

fun IconSelector.toBorder(): BannerAction {
    return BannerAction(
        normal = normal?.toFontWeight(),
        highlighted = highlighted?.toFontWeight(),
        selected = selected?.toFontWeight(),
        disabled = disabled?.toFontWeight(),
    )
}
