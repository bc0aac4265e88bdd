/*
 * Loads a crop image into a CropImageView, centred inside the view, and for low-resolution sources
 * adds a gradient background and a faded grayscale Picasso transformation.
 */
@file:JvmName("CropImageBindings")

package app.icons

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.widget.ImageView
import app.imageflow.TextStyles
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R
import com.squareup.picasso.Transformation
import com.tv5.android.ui.CropImageView
import kotlin.math.roundToInt

fun CropImageView.applyImage(
    cropImageSource: TextStyles?,
    isLowRes: Boolean?,
    lifecycleOwnerWrapper: LifecycleOwnerWrapper
) {
    // A null isLowRes leaves the background as it was; true sets the gradient and false clears it.
    isLowRes?.let { branch ->
        if (branch) {
            setBackgroundResource(R.drawable.gradient_low_res_image)
        } else {
            background = null
        }
    }
    ImageBindings.bindCropImage(
        this,
        cropImageSource,
        lifecycleOwnerWrapper,
        if (isLowRes == true) grayscaleTransformation else null,
        ImageView.ScaleType.CENTER_INSIDE
    )
}

private val grayscaleTransformation = object : Transformation {
    // 30% of full alpha: 255 * 0.30 = 76.5, which rounds to 77.
    private val alpha = (255 * 0.30).roundToInt()

    // Picasso uses this key to tell transformed results apart in its cache, so it must change
    // whenever the output would.
    override fun key(): String = "a:$alpha"

    override fun transform(source: Bitmap): Bitmap {
        val new = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val p = Paint()
        p.alpha = alpha
        val the = ColorMatrix()
        the.setSaturation(0f)
        p.colorFilter = ColorMatrixColorFilter(the)
        Canvas(new).drawBitmap(source, 0f, 0f, p)
        // Picasso expects a transformation to recycle the source once it returns a different
        // bitmap.
        source.recycle()
        return new
    }
}
