/*
 * Snaps a horizontal RecyclerView so that the child nearest the start edge lines up with the start
 * padding, instead of being centered as in LinearSnapHelper. findSnapView picks the child whose
 * decorated start is closest to getStartAfterPadding(). calculateDistanceToFinalSnap returns the x
 * offset that scrolls that child there. Both methods share one cached horizontal
 * OrientationHelper.
 */
package app.player

import android.view.View
import kotlin.math.abs

import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

class CenterSnapHelper : LinearSnapHelper() {

    private var orientationHelper: OrientationHelper? = null

    private fun getOrientationHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper? {
        // The helper is rebuilt only when a different layout manager is passed in. It is always
        // horizontal, so the offsets are measured along x even for a vertical list.
        if (orientationHelper?.layoutManager != layoutManager) {
            orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return orientationHelper
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        val helper = getOrientationHelper(layoutManager) ?: return intArrayOf(
            0,
            0
        )
        // A positive result scrolls right. For example, a child starting at 120 with 20 px of
        // start padding gives 100.
        val distance = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding()

        return intArrayOf(
            distance,
            0
        )
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        // A null layout manager or a zero `getChildCount()` yields no snap target.
        if (layoutManager == null || layoutManager.getChildCount() == 0) return null

        val helper = getOrientationHelper(layoutManager)
        var closestView: View? = null
        var closestDistance = Int.MAX_VALUE

        for (i in 0 until layoutManager.getChildCount()) {
            val child = layoutManager.getChildAt(i)
            // Because the test below is strict, a tie keeps the earlier child.
            val distance = abs(helper!!.getDecoratedStart(child) - helper.getStartAfterPadding())
            val halfSize = helper.getDecoratedMeasurement(child) / 2
            if (distance < closestDistance) {
                closestDistance = distance
                closestView = child
            }
        }
        return closestView
    }
}
