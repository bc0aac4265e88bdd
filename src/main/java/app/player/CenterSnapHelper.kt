package app.player

import android.view.View

import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.m_2

class CenterSnapHelper : m_2() {

    /**
     * Cached and rebuilt only when a different layout manager is passed in.
     */
    private var orientationHelper: OrientationHelper? = null

    private fun getOrientationHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper? {
        if (orientationHelper?.layoutManager != layoutManager) {
            orientationHelper = OrientationHelper.a(layoutManager)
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
        // Only the first axis gets a distance. The second element is always 0, and it is also 0
        // when no helper exists.
        val distance = helper.g(targetView) - helper.n()

        return intArrayOf(
            distance,
            0
        )
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        // A null layout manager or a zero `P()` yields no snap target.
        if (layoutManager == null || layoutManager.P() == 0) return null

        val helper = getOrientationHelper(layoutManager)
        var closestView: View? = null
        var closestDistance = Int.MAX_VALUE

        for (i in 0 until layoutManager.P()) {
            val child = layoutManager.O(i)
            val distance = helper!!.g(child)
            val halfSize = helper.e(child) / 2
            // Strict comparison means the earliest child wins a tie.
            if (distance < closestDistance) {
                closestDistance = distance
                closestView = child
            }
        }
        return closestView
    }
}
