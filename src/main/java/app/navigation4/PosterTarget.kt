package app.navigation4

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler

import androidx.leanback.widget.DetailsOverviewRow

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class PosterTarget(
    private val fragment: ProductPageFragment,
    private val detailsOverviewRow: DetailsOverviewRow
) : Target {

    /**
     * Handler() binds to the looper of the creating thread, so this target must be built on a
     * looper thread.
     */
    private val handler = Handler()

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) {
        // When isAdded() is false the bitmap is dropped and startEntranceTransition is not run.
        if (fragment.isAdded()) {
            detailsOverviewRow.setImageBitmap(fragment.requireContext(), bitmap)
            handler.post {
                fragment.startEntranceTransition()
            }
        }
    }

    override fun onPrepareLoad(errorDrawable: Drawable?) {}

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        // startEntranceTransition is posted on failure too, so it runs whether or not a poster arrives.
        handler.post {
            fragment.startEntranceTransition()
        }
    }
}
