/*
 * Writes vertical spacing into an item's offset rect; OffsetDecoration chooses the first, middle
 * or last method, and the strategy shapes the outer edges.
 */
package app.decor

import android.graphics.Rect
import app.layout.OffsetStrategy

class VerticalSpacingDecoration(
    private val spacing: Int,
    private val strategy: OffsetStrategy
): OffsetDecoration() {

    override fun applyFirstOffsets(outRect: Rect) {
        when (strategy) {
            // With spacing 8, the first item gets bottom 8 and keeps its incoming top; middle
            // items get 8 on both sides, so neighbours sit 16 apart.
            OffsetStrategy.SKIP_FIRST_AND_LAST -> outRect.bottom = spacing
            OffsetStrategy.APPLY_ALL -> applyMiddleOffsets(outRect)
            else -> Unit
        }
    }

    override fun applyMiddleOffsets(outRect: Rect) {
        outRect.top = spacing
        outRect.bottom = spacing
    }

    override fun applyLastOffsets(outRect: Rect) {
        when (strategy) {
            OffsetStrategy.SKIP_FIRST_AND_LAST -> outRect.top = spacing
            OffsetStrategy.APPLY_ALL -> applyMiddleOffsets(outRect)
            else -> Unit
        }
    }

}
