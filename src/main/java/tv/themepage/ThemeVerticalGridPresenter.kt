/*
 * Grid presenter that keeps a weak handle on its view holder so the grid's top padding can be
 * changed later, and sets up the grid's width and focus alignment when the holder is initialised.
 */
package tv.themepage

import android.view.ViewGroup
import androidx.leanback.widget.VerticalGridPresenter
import androidx.leanback.widget.VerticalGridView
import java.lang.ref.WeakReference

/**
 * A [VerticalGridPresenter] with a view holder reference
 */
internal class ThemeVerticalGridPresenter(focusZoomFactor: Int, useFocusDimmer: Boolean) :
    VerticalGridPresenter(focusZoomFactor, useFocusDimmer) {

    /**
     * Weak so the presenter never keeps a destroyed grid alive; empty until
     * initializeGridViewHolder runs, so earlier setTopPadding calls do nothing.
     */
    private var viewHolderRef: WeakReference<ViewHolder> = WeakReference(null)

    /**
     * Update the top padding of the grid view
     */
    fun setTopPadding(padding: Int) {
        viewHolderRef.get()?.gridView?.apply {
            // Only the top changes; start, end and bottom padding are kept.
            setPaddingRelative(paddingStart, padding, paddingEnd, paddingBottom)
        }
    }

    override fun initializeGridViewHolder(vh: ViewHolder) {
        super.initializeGridViewHolder(vh)
        viewHolderRef = WeakReference(vh)

        val vertical = vh.gridView
        vertical.windowAlignment = VerticalGridView.WINDOW_ALIGN_LOW_EDGE
        vertical.windowAlignmentOffset = 0
        vertical.windowAlignmentOffsetPercent = 73f
        vertical.layoutParams = (vertical.layoutParams as ViewGroup.LayoutParams).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

}
