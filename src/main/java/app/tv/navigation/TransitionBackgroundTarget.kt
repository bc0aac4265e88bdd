/*
 * Picasso target that cross-fades a view's background from what it shows now to the loaded bitmap,
 * with an overlay drawable drawn above it. Failed or pending loads leave the background as it is.
 */
package app.tv.navigation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.TransitionDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class TransitionBackgroundTarget(
    private val backgroundView: View,
    private val context: Context,
    private val fallbackColor: Int,
    private val overlayDrawableId: Int,
) : Target {
    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        // The start layer is, in order of preference, the end layer of an earlier transition, the
        // current background, or a plain color from the fallbackColor resource id; this keeps
        // repeated loads from nesting transitions.
        val previousDrawable = (backgroundView.background as? TransitionDrawable)?.getDrawable(1)
            ?: backgroundView.background ?: ColorDrawable(
            ContextCompat.getColor(context, fallbackColor)
        )

        // The overlay is the second layer, so it is drawn above the bitmap.
        val nextDrawable = LayerDrawable(
            arrayOf(
                BitmapDrawable(context.resources, bitmap),
                ContextCompat.getDrawable(context, overlayDrawableId),
            )
        )

        val transitionDrawable = TransitionDrawable(
            arrayOf(previousDrawable, nextDrawable)
        )
        backgroundView.background = transitionDrawable
        // Cross-fades over 400 ms. When a background set by an earlier load is a
        // TransitionDrawable, only its final layer becomes the first layer of this one.
        transitionDrawable.startTransition(400)
    }

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
    }
}
