@file:JvmName("ImageResources")

package binding

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import actions.BannerAction
import app.color.ScheduleElement
import app.loader.LoaderHolder
import app.resource.Resource

/** The drawable resource id of this image, found by the app's icon resolver. */
fun Resource.loadWithContext(context: Context): Int? = LoaderHolder.loader.resolve(this, context)

/** This image as a drawable, tinted with the normal colour of [tint] when it has one. */
fun Resource.toDrawable(context: Context, tint: BannerAction? = null): Drawable? =
    loadWithContext(context)
        ?.let { AppCompatResources.getDrawable(context, it) }
        ?.let { drawable ->
            (tint?.normal as? ScheduleElement)?.let { color ->
                drawable.mutate().also { it.setTint(color.toColor()) }
            } ?: drawable
        }

fun ScheduleElement.toColor(): Int = resolve()
