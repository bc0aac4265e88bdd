/*
 * Collects rounding, shadow and scale settings and turns them into a Picasso Transformation. The
 * transformation runs each bitmap through a RoundedDrawable and returns the rendered copy. Corner
 * and shadow radii are given in dp and converted to pixels when set, using the system display
 * metrics. The transformation reads the builder's fields each time it runs, so later setter calls
 * also change transformations already handed out.
 */
package app.caldenia

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.util.TypedValue
import android.widget.ImageView
import com.squareup.picasso.Transformation

class RoundedTransformationBuilder {
    private var borderColor = ColorStateList.valueOf(Color.BLACK)
    private var borderWidth = 0f
    private var cornerRadius = 0f
    private var scaleType = ImageView.ScaleType.FIT_CENTER
    /**
     * System resources supply the screen density without a Context.
     */
    private val displayMetrics =
        Resources.getSystem().displayMetrics
    private var oval = false
    private var shadowColor = 0
    private var shadowRadius = 0f

    /**
     * Converts dp to pixels: at density 2.0, 8 dp becomes 16 pixels.
     */
    fun setCornerRadius(cornerRadius: Float): RoundedTransformationBuilder {
        this.cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            cornerRadius,
            displayMetrics
        )
        return this
    }

    fun setOval(oval: Boolean): RoundedTransformationBuilder {
        this.oval = oval
        return this
    }

    /**
     * Stored as given, as an ARGB colour int; the default 0 is transparent.
     */
    fun setShadowColor(color: Int): RoundedTransformationBuilder {
        shadowColor = color
        return this
    }

    fun setShadowRadius(radius: Float): RoundedTransformationBuilder {
        this.shadowRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            radius,
            displayMetrics
        )
        return this
    }

    fun asTransformation(): Transformation {
        return object : Transformation {
            override fun key(): String {
                // Picasso caches transformed results under this key. Scale type and shadow
                // settings are part of it.
                return "r:" + cornerRadius + "b:" + borderWidth + "c:" + borderColor + "o:" + oval +
                    "s:" + scaleType + "sc:" + shadowColor + "sr:" + shadowRadius
            }

            /**
             * setScaleType comes first, and the other settings take effect when toBitmap sets
             * bounds and updateMatrix rebuilds the layout from all of them.
             */
            override fun transform(source: Bitmap): Bitmap? {
                val output: Bitmap? = RoundedDrawable
                    .fromBitmap(source)
                    ?.setScaleType(scaleType)
                    ?.setCornerRadius(cornerRadius)
                    ?.setBorderWidth(borderWidth)
                    ?.setBorderColor(borderColor)
                    ?.setOval(oval)
                    ?.setShadowColor(shadowColor)
                    ?.setShadowRadius(shadowRadius)
                    ?.toBitmap()
                // When a different bitmap is returned, Picasso expects the input to be recycled. A
                // successful conversion always produces a new bitmap, so the source is recycled in
                // that case.
                if (source != output) {
                    source.recycle()
                }
                return output
            }
        }
    }
}
