/*
 * Combines the vertical and horizontal spacing decorations, so each hook fills all four edges of
 * the rect by delegating to both with the same spacing and strategy.
 */
package app.decor

import android.graphics.Rect
import app.layout.OffsetStrategy

class SpacingDecoration(
    spacing: Int,
    offsetStrategy: OffsetStrategy
): OffsetDecoration() {

    /**
     * Only the hooks of these inner decorations are called; they write disjoint edges, so the call
     * order does not change the result.
     */
    private val horizontalDecoration = HorizontalSpacingDecoration(spacing, offsetStrategy)
    private val verticalDecoration = VerticalSpacingDecoration(spacing, offsetStrategy)

    override fun applyMiddleOffsets(outRect: Rect) {
        verticalDecoration.applyMiddleOffsets(outRect)
        horizontalDecoration.applyMiddleOffsets(outRect)
    }

    override fun applyFirstOffsets(outRect: Rect) {
        verticalDecoration.applyFirstOffsets(outRect)
        horizontalDecoration.applyFirstOffsets(outRect)
    }

    override fun applyLastOffsets(outRect: Rect) {
        verticalDecoration.applyLastOffsets(outRect)
        horizontalDecoration.applyLastOffsets(outRect)
    }

}
