/*
 * Base for offset decorations: computeOffsets classifies an item by its adapter position and
 * forwards the rect to exactly one of three subclass hooks.
 */
package app.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.layout.ItemOffsetter

abstract class OffsetDecoration: ItemOffsetter {

    override fun computeOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemCount = state.itemCount
        val itemPosition = parent.getChildAdapterPosition(view)
        val isFirst = itemPosition == 0
        val isLast = itemCount > 0 && itemPosition == itemCount - 1
        // First is tested before last, so a lone item (count 1, position 0) gets first offsets;
        // NO_POSITION (-1) matches neither and falls to middle.
        when {
            isFirst -> applyFirstOffsets(outRect)
            isLast -> applyLastOffsets(outRect)
            else -> applyMiddleOffsets(outRect)
        }
    }

    abstract fun applyFirstOffsets(outRect: Rect)

    abstract fun applyLastOffsets(outRect: Rect)

    abstract fun applyMiddleOffsets(outRect: Rect)

}
