/*
 * Picasso target that hands each loaded bitmap to a Leanback BackgroundManager, which replaces the
 * screen background; failed loads and the placeholder stage leave the background unchanged.
 */
package app.tv.navigation

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.leanback.app.BackgroundManager
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class BackgroundManagerTarget(
    private val backgroundManager: BackgroundManager,
) : Target {
    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        backgroundManager.setBitmap(bitmap)
    }

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
    }
}
