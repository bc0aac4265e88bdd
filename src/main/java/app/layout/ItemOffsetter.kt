package app.layout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Computes the offsets of one item of a list, as RecyclerView.ItemDecoration.getItemOffsets does. */
interface ItemOffsetter {
    fun computeOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State)
}
