package app.mapping

import app.model.IconSelector
import actions.BannerAction

/**
 * A null state icon stays null in the result rather than getting a default.
 */
fun IconSelector.toBorder(): BannerAction {
    return BannerAction(
        normal = getNormal()?.toFontWeight(),
        highlighted = getHighlighted()?.toFontWeight(),
        selected = getSelected()?.toFontWeight(),
        disabled = getDisabled()?.toFontWeight(),
    )
}
