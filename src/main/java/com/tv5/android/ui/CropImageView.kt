/*
 * Scales the drawable to cover the padded area while keeping its aspect ratio, centred
 * horizontally and shifted vertically by an alignment picked per orientation. The MATRIX scale
 * type set at construction lets the computed matrix take effect, and layout or frame changes
 * rebuild it.
 */
package com.tv5.android.ui

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.model.ImageType as VerticalAlignment
import app.model.VerticalAlignments.INSTANCE as VerticalAlignments

class CropImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    /**
     * Share of the vertical overflow moved above the view. Only these three names have entries, so
     * any other alignment name makes the lookup in fitImageMatrix throw.
     */
    private val alignmentScales = mapOf(
        VerticalAlignments.center.name to 0.5f,
        VerticalAlignments.top.name to 0.0f,
        VerticalAlignments.bottom.name to 1.0f,
    )

    private var landscapeAlignment: VerticalAlignment = VerticalAlignments.top
    private var portraitAlignment: VerticalAlignment = VerticalAlignments.top

    /**
     * A square view uses the landscape alignment.
     */
    private val currentAlignment: VerticalAlignment get() =
        if (height > width) portraitAlignment else landscapeAlignment

    private fun applyScaleType() {
        scaleType = ImageView.ScaleType.MATRIX
    }

    private fun fitImageMatrix() {
        val d = this.drawable ?: return
        val m: Matrix = imageMatrix

        val boundsWidth = width - paddingLeft - paddingRight
        val boundsHeight = height - paddingTop - paddingBottom
        val imgWidth = d.intrinsicWidth
        val imgHeight = d.intrinsicHeight

        val scale: Float
        val dx: Float
        val alignRatio = alignmentScales[currentAlignment.name]!!
        val dy: Float

        // True when the image is relatively wider than the bounds: it is scaled to the height and
        // its sides overflow equally.
        if (imgWidth * boundsHeight > imgHeight * boundsWidth) {
            // Fit vertically and center horizontally
            scale = boundsHeight.toFloat() / imgHeight
            dx = (boundsWidth - imgWidth * scale) * 0.5f
            dy = (boundsHeight - imgHeight * scale) * alignRatio
        } else {
            // Fit horizontally and align vertically
            scale = boundsWidth.toFloat() / imgWidth
            dx = 0.0f
            // Example: 100x100 bounds and a 100x200 image give scale 1 and dy of -100 times the
            // ratio, so 0 for top, -50 for center and -100 for bottom.
            dy = (boundsHeight - imgHeight * scale) * alignRatio
        }

        // Set scale and apply translation with vertical alignment
        m.setScale(scale, scale)
        m.postTranslate(dx, dy)
        imageMatrix = m
    }

    fun setAlignments(
        landscape: VerticalAlignment?,
        portrait: VerticalAlignment?,
    ) {
        // A null landscape becomes top and a null portrait copies the landscape value; the layout
        // request ends in onLayout refitting.
        landscapeAlignment = landscape ?: VerticalAlignments.top
        portraitAlignment = portrait ?: landscapeAlignment
        requestLayout()
    }

    // Intercept dependent events to adapt image to parent
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        fitImageMatrix()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        fitImageMatrix()
        return super.setFrame(l, t, r, b)
    }

    init {
        applyScaleType()
    }
}
