package binding

import android.content.res.ColorStateList
import actions.BannerAction
import app.color.ScheduleElement

/**
 * A chip's background: its normal colour, and a pressed colour when the caption has one (a chip
 * that can be pressed). A caption without colours gives a transparent background.
 */
object ChipColors {
    fun backgroundFor(caption: BannerAction): ColorStateList {
        val normal = (caption.normal as? ScheduleElement)?.toColor() ?: 0
        val pressed = (caption.selected as? ScheduleElement)?.toColor() ?: return ColorStateList.valueOf(normal)
        return ColorStateList(arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()), intArrayOf(pressed, normal))
    }
}
