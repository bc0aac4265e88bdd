/*
 * Text span that sets an absolute size in density-independent pixels and applies the medium
 * application font. It applies the font both when text is measured and when it is drawn, so layout
 * and rendering use the same typeface.
 */
package app.ui.text

import android.content.Context
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import androidx.core.content.res.ResourcesCompat
import ca.tv5.video.R

/**
 * A span that applies the Wigrum medium application font to text.
 */
class MediumFontSpan(private val context: Context, size: Int): AbsoluteSizeSpan(size, true) {
    private fun applyMediumFont(paint: TextPaint) {
        // The font resource is looked up through ResourcesCompat on every call.
        paint.typeface = ResourcesCompat.getFont(context, R.font.wigrum_medium)
    }

    override fun updateDrawState(paint: TextPaint) {
        // The base class sets the size first, and the typeface is applied after it.
        super.updateDrawState(paint)
        applyMediumFont(paint)
    }

    override fun updateMeasureState(paint: TextPaint) {
        super.updateMeasureState(paint)
        applyMediumFont(paint)
    }
}
