package app.layout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A simple RV ItemDecoration implementation that uniformly applies an offset to all items in a list either horizontally or vertically in a reasonable manner.
 *
 * @param spacing Distance of spacing to apply
 * @param configuration Configuration parameters for this ItemDecoration
 *
 */
class OffsetItemDecoration(spacing: Int, configuration: LayoutConfiguration) :
    RecyclerView.ItemDecoration() {

    /**
     * The offsetter is picked once at construction, so a different configuration needs a new
     * decoration.
     */
    private val offsetter: ItemOffsetter = LayoutFactory.createLayout(configuration, spacing)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // All offset logic is delegated. The offsetter fills outRect, which RecyclerView reads
        // after this returns.
        offsetter.computeOffsets(outRect, view, parent, state)
    }

}
