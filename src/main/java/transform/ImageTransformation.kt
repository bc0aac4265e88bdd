package transform

import android.graphics.Bitmap
import com.squareup.picasso.Transformation

/**
 * Crops an image to the aspect ratio ([ratio] = width / height) of the view it is shown in,
 * keeping the part that the alignments tell.
 */
class ImageTransformation(
    private val ratio: Float,
    private val horizontalAlignment: HorizontalAlignment,
    private val verticalAlignment: VerticalAlignment
) : Transformation {

    enum class HorizontalAlignment(val scale: Float) { LEFT(0f), CENTER(0.5f), RIGHT(1f) }

    enum class VerticalAlignment(val scale: Float) { TOP(0f), CENTER(0.5f), BOTTOM(1f) }

    override fun transform(source: Bitmap): Bitmap {
        // A view with no size yet gives no usable ratio: the image is kept as it is.
        if (!ratio.isFinite() || ratio <= 0f) return source
        val sourceRatio = source.width.toFloat() / source.height
        val width = if (sourceRatio > ratio) (source.height * ratio).toInt() else source.width
        val height = if (sourceRatio > ratio) source.height else (source.width / ratio).toInt()
        if (width == source.width && height == source.height) return source
        val x = ((source.width - width) * horizontalAlignment.scale).toInt()
        val y = ((source.height - height) * verticalAlignment.scale).toInt()
        val result = Bitmap.createBitmap(source, x, y, width, height)
        source.recycle()
        return result
    }

    override fun key(): String = "crop:$ratio:$horizontalAlignment:$verticalAlignment"
}
