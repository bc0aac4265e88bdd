package binding

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import actions.BannerAction
import app.resource.Resource

/**
 * Turns an icon that depends on the view's state into one drawable: the normal image, with the
 * selected, pressed and disabled images for those states when the icon has them.
 */
object IconResolver {

    @JvmStatic
    fun resolve(icon: BannerAction, context: Context, tint: BannerAction?): Drawable? {
        val normal = (icon.normal as? Resource)?.toDrawable(context, tint) ?: return null
        val states = listOf(
            android.R.attr.state_selected to icon.selected,
            android.R.attr.state_pressed to icon.highlighted,
            -android.R.attr.state_enabled to icon.disabled
        ).mapNotNull { (state, resource) ->
            (resource as? Resource)?.toDrawable(context, tint)?.let { state to it }
        }
        if (states.isEmpty()) return normal
        return StateListDrawable().apply {
            states.forEach { (state, drawable) -> addState(intArrayOf(state), drawable) }
            addState(intArrayOf(), normal)
        }
    }
}
