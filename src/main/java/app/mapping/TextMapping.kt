/*
 * Maps captions to alignment, giving RIGHT only for the right constant, and icons to resources:
 * none for the none icon, otherwise the ImageAsset found by name.
 */
package app.mapping

import app.model.Caption
import app.model.HorizontalAlignments.INSTANCE as HorizontalAlignments
import app.model.Icon
import app.model.IconTypes.INSTANCE as IconTypes
import app.poster.ImageAsset
import ui.style.Alignment
import app.resource.Resource

fun Caption.toTextAlignment(): Alignment = when (this) {
    HorizontalAlignments.getRight() -> Alignment.RIGHT
    else -> Alignment.LEFT
}

fun Icon.toFontWeight(): Resource = when (this) {
    IconTypes.getNone() -> Resource.none()
    else -> ImageAsset.valueOf(name)
}
