/*
 * Draws a bitmap clipped to a rounded rectangle or an oval, with an optional stroked border whose
 * paint can also cast a shadow. It does this by filling shapes with a clamped BitmapShader rather
 * than drawing the bitmap itself. Setters store settings and return the drawable for chaining.
 * updateMatrix turns bounds, scale type, border width and shadow radius into the shader matrix and
 * the rects draw uses, and it runs only on a bounds change or a scale type change. Settings made
 * after that take effect at the next such change, as when toBitmap sets bounds before drawing.
 */
package app.caldenia

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView.ScaleType
import kotlin.math.min

/**
 * Intrinsic size is fixed at the source bitmap's pixel size, and afterwards the bitmap is reached
 * only through the shader.
 */
class RoundedDrawable(bitmap: Bitmap) : Drawable() {
    /**
     * Working copy of the bounds: updateMatrix resets it from bounds, lays out against it, then
     * insets it by the shadow radius.
     */
    private val drawRect =
        RectF()
    private val bitmapPaint: Paint
    private val borderPaint: Paint
    private var borderWidth = 0f
    private var cornerRadius = 0f
    private var oval = false
    private var shadowRadius = 0f
    /**
     * After each updateMatrix this holds the same rect as dstRect, and draw fills it with the
     * bitmap.
     */
    private val innerRect = RectF()
    /**
     * The whole bitmap in its own pixel space, the source of every rect-to-rect mapping below.
     */
    private val sourceRect =
        RectF()
    private val intrinsicWidth: Int = bitmap.width
    private val intrinsicHeight: Int = bitmap.height
    /**
     * Where the bitmap lands after layout and insets, and the path along which the border is
     * stroked.
     */
    private val dstRect =
        RectF()
    /**
     * Reused across recomputes, so each branch either resets it or overwrites it fully with
     * setScale or setRectToRect.
     */
    private val shaderMatrix = Matrix()
    private var shadowColor = Color.BLACK
    private var borderColor = ColorStateList.valueOf(Color.BLACK)

    private var scaleType = ScaleType.FIT_CENTER

    private val shader: BitmapShader

    init {
        // Index syntax for RectF.set(left, top, right, bottom): left and top are 0, right is the
        // width and bottom is the height.
        sourceRect[0f, 0f, intrinsicWidth.toFloat()] = intrinsicHeight.toFloat()
        // CLAMP repeats the edge pixels wherever the shape reaches past the mapped bitmap, such as
        // the bands CENTER leaves around a bitmap smaller than the area.
        shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(shaderMatrix)
        bitmapPaint = Paint()
        bitmapPaint.style = Paint.Style.FILL
        bitmapPaint.isAntiAlias = true
        bitmapPaint.shader = shader
        borderPaint = Paint()
        borderPaint.style = Paint.Style.STROKE
        borderPaint.isAntiAlias = true
        // The border colour is resolved against the drawable's current state, with black as the
        // fallback.
        borderPaint.color = borderColor.getColorForState(
            state,
            Color.BLACK
        )
        borderPaint.strokeWidth = borderWidth
    }

    /**
     * Rebuilds the layout from the current bounds. Branches inset by half the border width,
     * because a stroke is centred on its path and half of it lies outside, and most also inset by
     * the shadow radius to leave room for the shadow.
     */
    private fun updateMatrix() {
        drawRect.set(bounds)
        when (scaleType) {
            ScaleType.CENTER -> {
// Center bitmap in view, no scaling.
                dstRect.set(drawRect)
                dstRect.inset(
                    borderWidth / 2 + shadowRadius,
                    borderWidth / 2 + shadowRadius
                )
                shaderMatrix.set(null)
                // Rounds the translation to whole pixels by adding 0.5 and truncating. A
                // 100-pixel-wide area with a 60-pixel bitmap gives 40 × 0.5 + 0.5 = 20.5, so 20.
                shaderMatrix.setTranslate(
                    ((dstRect.width() - intrinsicWidth) * 0.5f + 0.5f).toInt()
                        .toFloat(),
                    ((dstRect.height() - intrinsicHeight) * 0.5f + 0.5f).toInt()
                        .toFloat()
                )
            }

            ScaleType.CENTER_CROP -> {
// Scale bitmap to fill view, bitmap center is centered in view.
                dstRect.set(drawRect)
                dstRect.inset(
                    borderWidth / 2 + shadowRadius,
                    borderWidth / 2 + shadowRadius
                )
                shaderMatrix.set(null)
                val dx: Float
                var dy = 0f
                val scale: Float
                // Compares aspect ratios by cross-multiplying. When the bitmap is relatively
                // wider, height sets the scale and the sides are cropped: a 200×100 bitmap in a
                // 100×100 area gives 20000 > 10000, scale 1 and dx = -50, cutting 50 pixels from
                // each side.
                if (intrinsicWidth * dstRect.height() > dstRect.width() * intrinsicHeight) {
                    scale = dstRect.height() / intrinsicHeight
                    dx = (dstRect.width() - intrinsicWidth * scale) * 0.5f
                } else {
                    scale = dstRect.width() / intrinsicWidth
                    dy = (dstRect.height() - intrinsicHeight * scale) * 0.5f
                    dx = 0f
                }
                shaderMatrix.setScale(scale, scale)
                // Offsets are rounded to whole pixels, then shifted by the inset so the image
                // starts inside the border and shadow.
                shaderMatrix.postTranslate(
                    (dx + 0.5f).toInt()
                        .toFloat() + borderWidth / 2 + shadowRadius,
                    (dy + 0.5f).toInt()
                        .toFloat() + borderWidth / 2 + shadowRadius
                )
            }

            ScaleType.CENTER_INSIDE -> {
// Scale bitmap to fit inside view.
                shaderMatrix.set(null)
                // Never scales up: a bitmap that fits keeps scale 1, otherwise the smaller ratio
                // keeps it whole. A 400×200 bitmap in 200×200 gives min(0.5, 1.0) = 0.5, dx = 0
                // and dy = 100 × 0.5 + 0.5 = 50.5, so 50.
                val scale: Float = if (intrinsicWidth <= drawRect.width() && intrinsicHeight <= drawRect.height()) {
                    1.0f // Bitmap fits inside the view.
                } else {
                    min(
                        drawRect.width() / intrinsicWidth,
                        drawRect.height() / intrinsicHeight
                    )
                }
                val dx =
                    ((drawRect.width() - intrinsicWidth * scale) * 0.5f + 0.5f).toInt()
                        .toFloat()
                val dy =
                    ((drawRect.height() - intrinsicHeight * scale) * 0.5f + 0.5f).toInt()
                        .toFloat()
                shaderMatrix.setScale(scale, scale)
                shaderMatrix.postTranslate(dx, dy)
                // Mapping the whole bitmap through the placement matrix finds the rect it covers.
                // That rect is inset, and the final matrix stretches the bitmap onto it.
                dstRect.set(sourceRect)
                shaderMatrix.mapRect(dstRect)
                dstRect.inset(
                    borderWidth / 2 + shadowRadius,
                    borderWidth / 2 + shadowRadius
                )
                shaderMatrix.setRectToRect(
                    sourceRect,
                    dstRect,
                    Matrix.ScaleToFit.FILL
                )
            }

            ScaleType.FIT_CENTER -> {
// Fit bitmap to inside of view, bitmap remains centered in view.
                dstRect.set(sourceRect)
                // CENTER keeps the aspect ratio and centres the result in drawRect, and the later
                // FILL mapping fits the bitmap exactly into the inset rect.
                shaderMatrix.setRectToRect(
                    sourceRect,
                    drawRect,
                    Matrix.ScaleToFit.CENTER
                )
                shaderMatrix.mapRect(dstRect)
                dstRect.inset(
                    borderWidth / 2 + shadowRadius,
                    borderWidth / 2 + shadowRadius
                )
                shaderMatrix.setRectToRect(
                    sourceRect,
                    dstRect,
                    Matrix.ScaleToFit.FILL
                )
            }

            ScaleType.FIT_END -> {
// Fit bitmap to inside of view, bitmap fills view (end).
                dstRect.set(sourceRect)
                // Same steps as FIT_CENTER, except that END aligns the scaled bitmap to the right
                // and bottom of drawRect.
                shaderMatrix.setRectToRect(sourceRect, drawRect, Matrix.ScaleToFit.END)
                shaderMatrix.mapRect(dstRect)
                dstRect.inset(
                    borderWidth / 2 + shadowRadius,
                    borderWidth / 2 + shadowRadius
                )
                shaderMatrix.setRectToRect(sourceRect, dstRect, Matrix.ScaleToFit.FILL)
            }

            ScaleType.FIT_START -> {
// Fit bitmap to inside of view, bitmap fills view (start).
                dstRect.set(sourceRect)
                // Same steps as FIT_CENTER, except that START aligns the scaled bitmap to the left
                // and top.
                shaderMatrix.setRectToRect(
                    sourceRect,
                    drawRect,
                    Matrix.ScaleToFit.START
                )
                shaderMatrix.mapRect(dstRect)
                dstRect.inset(
                    borderWidth / 2 + shadowRadius,
                    borderWidth / 2 + shadowRadius
                )
                shaderMatrix.setRectToRect(
                    sourceRect,
                    dstRect,
                    Matrix.ScaleToFit.FILL
                )
            }

            ScaleType.FIT_XY -> {
// Fit the bitmap to the view, non-uniform scaling.
                dstRect.set(drawRect)
                // This branch insets by half the border width only and leaves out the shadow
                // radius.
                dstRect.inset(borderWidth / 2, borderWidth / 2)
                shaderMatrix.set(null)
                shaderMatrix.setRectToRect(
                    sourceRect,
                    dstRect,
                    Matrix.ScaleToFit.FILL
                )
            }

            else -> {
// Any other scale type is laid out like FIT_CENTER.
                dstRect.set(sourceRect)
                shaderMatrix.setRectToRect(sourceRect, drawRect, Matrix.ScaleToFit.CENTER)
                shaderMatrix.mapRect(dstRect)
                dstRect.inset(
                    borderWidth / 2 + shadowRadius,
                    borderWidth / 2 + shadowRadius
                )
                shaderMatrix.setRectToRect(sourceRect, dstRect, Matrix.ScaleToFit.FILL)
            }
        }
        innerRect.set(dstRect)
        // Insets drawRect in place. It is reset from the bounds at the start of each recompute,
        // so the inset does not accumulate.
        drawRect.inset(shadowRadius, shadowRadius)
        // The matrix reaches the shader only after every branch has finished, so the next draw
        // reads the new layout.
        shader.setLocalMatrix(shaderMatrix)
    }

    /**
     * Null becomes transparent. The colour for the current state is picked with black as fallback,
     * and the layout is not touched.
     */
    fun setBorderColor(borderColor: ColorStateList?): RoundedDrawable {
        this.borderColor = borderColor ?: ColorStateList.valueOf(Color.TRANSPARENT)
        borderPaint.color = this.borderColor
                .getColorForState(
                    state,
                    Color.BLACK
                )
        return this
    }

    /**
     * The stroke changes at once, but the inset it causes on dstRect waits for the next
     * updateMatrix.
     */
    fun setBorderWidth(borderWidth: Float): RoundedDrawable {
        this.borderWidth = borderWidth
        borderPaint.strokeWidth = this.borderWidth
        return this
    }

    /**
     * Read only in draw, so it needs no layout recompute.
     */
    fun setCornerRadius(cornerRadius: Float): RoundedDrawable {
        this.cornerRadius = cornerRadius
        return this
    }

    fun setOval(oval: Boolean): RoundedDrawable {
        this.oval = oval
        return this
    }

    /**
     * With a border or shadow, the oval case draws the border first and the bitmap over it, while
     * the rectangle case draws the bitmap first and the border over it. A negative corner radius
     * is raised to 0 only for the bitmap in the bordered rectangle case.
     */
    override fun draw(canvas: Canvas) {
        if (oval) {
            if (borderWidth + shadowRadius > 0) {
                canvas.drawOval(dstRect, borderPaint)
                canvas.drawOval(innerRect, bitmapPaint)
            } else {
                canvas.drawOval(innerRect, bitmapPaint)
            }
        } else {
            if (borderWidth + shadowRadius > 0) {
                canvas.drawRoundRect(
                    innerRect,
                    cornerRadius.coerceAtLeast(0f),
                    cornerRadius.coerceAtLeast(0f),
                    bitmapPaint
                )
                canvas.drawRoundRect(
                    dstRect,
                    cornerRadius,
                    cornerRadius,
                    borderPaint
                )
            } else {
                canvas.drawRoundRect(
                    innerRect,
                    cornerRadius,
                    cornerRadius,
                    bitmapPaint
                )
            }
        }
    }

    /**
     * Null means FIT_CENTER. The layout is rebuilt only when the type changes, so passing
     * FIT_CENTER to a new drawable does nothing until bounds are set.
     */
    fun setScaleType(scaleType: ScaleType?): RoundedDrawable {
        val newScaleType = scaleType ?: ScaleType.FIT_CENTER
        if (this.scaleType != newScaleType) {
            this.scaleType = newScaleType
            updateMatrix()
        }
        return this
    }

    /**
     * The shadow is a layer on the border paint, so it follows the stroke and not the bitmap. Both
     * shadow setters pass both current values, so their call order does not matter, and a radius
     * of 0 removes the layer.
     */
    fun setShadowColor(shadowColor: Int): RoundedDrawable {
        this.shadowColor = shadowColor
        borderPaint.setShadowLayer(shadowRadius, 0f, 0f, this.shadowColor)
        return this
    }

    /**
     * The radius also feeds the insets in updateMatrix, so those change only at the next bounds or
     * scale type change.
     */
    fun setShadowRadius(shadowRadius: Float): RoundedDrawable {
        this.shadowRadius = shadowRadius
        borderPaint.setShadowLayer(this.shadowRadius, 0f, 0f, shadowColor)
        return this
    }

    override fun getIntrinsicHeight(): Int {
        return intrinsicHeight
    }

    override fun getIntrinsicWidth(): Int {
        return intrinsicWidth
    }

    /**
     * Reported as translucent because the area outside the shape stays transparent.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * This class is not a BitmapDrawable, so this always renders into a new bitmap of the
     * intrinsic size. Setting bounds there runs updateMatrix only when the bounds actually change.
     */
    fun toBitmap(): Bitmap? {
        return drawableToBitmap(this)
    }

    /**
     * The drawable reacts to state changes only when the border colour has per-state values.
     */
    override fun isStateful(): Boolean {
        return borderColor.isStateful
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        drawRect.set(bounds)
        updateMatrix()
    }

    /**
     * Returns true, asking for a redraw, only when the border colour for the new state differs.
     * The fallback here is 0, which is transparent, unlike the black used elsewhere.
     */
    override fun onStateChange(state: IntArray): Boolean {
        val newColor = borderColor.getColorForState(
            state,
            0
        )
        return if (borderPaint.color != newColor) {
            borderPaint.color = newColor
            true
        } else {
            super.onStateChange(state)
        }
    }

    /**
     * Alpha, colour filter, dither and bitmap filtering all go to the bitmap paint only, and the
     * border keeps its own.
     */
    override fun setAlpha(alpha: Int) {
        bitmapPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        bitmapPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun setDither(dither: Boolean) {
        bitmapPaint.isDither = dither
        invalidateSelf()
    }

    override fun setFilterBitmap(filter: Boolean) {
        bitmapPaint.isFilterBitmap = filter
        invalidateSelf()
    }

    companion object {
        /**
         * Returns the backing [Bitmap] of a [BitmapDrawable]; any other
         * [Drawable] is drawn onto a canvas backed by a new [Bitmap].
         *
         *
         * @param drawable
         * The drawable to obtain a [Bitmap] from.
         * @return A [Bitmap], or `null` if the drawable could not be
         * converted.
         */
        fun drawableToBitmap(
            drawable: Drawable
        ): Bitmap? {
            // A BitmapDrawable hands back its bitmap directly, without any drawing.
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
            // Clamped to at least 1 because a Drawable reports -1 when it has no intrinsic size,
            // and createBitmap rejects sizes below 1.
            val width = Math.max(
                drawable.intrinsicWidth,
                1
            )
            val height = Math.max(
                drawable.intrinsicHeight,
                1
            )
            var bitmap: Bitmap? = null
            try {
                bitmap = Bitmap.createBitmap(
                    width,
                    height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas =
                    Canvas(bitmap)
                // Bounds are set to match the canvas so the drawable lays itself out to fill it;
                // for a RoundedDrawable this is what runs updateMatrix.
                drawable.setBounds(
                    0,
                    0,
                    canvas.width,
                    canvas.height
                )
                drawable.draw(canvas)
            } catch (e: Exception) {
                Log.e(
                    "RoundedDrawable",
                    "Error while converting drawable to bitmap. Message: " + e.localizedMessage
                )
                // Any exception during allocation or drawing is logged and gives a null result.
                bitmap = null
            }
            return bitmap
        }

        /**
         * Convenience method to convert a [Bitmap] to a [RoundedDrawable].
         *
         *
         * @param bitmap
         * The given bitmap to turn into a [RoundedDrawable] instance.
         * @return A reference to the [RoundedDrawable] object that was
         * created from the given bitmap or `null` if the argument is
         * `null`.
         */
        fun fromBitmap(bitmap: Bitmap?): RoundedDrawable? {
            return if (bitmap != null) {
                RoundedDrawable(bitmap)
            } else null
        }
    }

}
