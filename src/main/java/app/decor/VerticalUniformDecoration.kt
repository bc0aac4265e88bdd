/*
 * Gives middle items equal top and bottom spacing; first and last items get the same only under
 * APPLY_ALL, and otherwise their rect is left as passed in.
 */
package app.decor

import android.graphics.Rect
import app.layout.OffsetStrategy

class VerticalUniformDecoration(
    private val spacing: Int,
    private val strategy: OffsetStrategy
): OffsetDecoration() {

    override fun applyMiddleOffsets(outRect: Rect) {
        outRect.bottom = spacing
        outRect.top = spacing
    }

    override fun applyFirstOffsets(outRect: Rect) {
        outRect.applyMiddleIfEnabled()
    }

    override fun applyLastOffsets(outRect: Rect) {
        outRect.applyMiddleIfEnabled()
    }

    private fun Rect.applyMiddleIfEnabled() {
        if (strategy == OffsetStrategy.APPLY_ALL) applyMiddleOffsets(this)
    }

}
