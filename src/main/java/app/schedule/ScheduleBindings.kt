/*
 * Binding helpers that push lists into schedule RecyclerViews. The two submit functions ignore
 * null lists, cast the view's current adapter to the type they expect, and act on a first fill
 * only: one scrolls to a day index, the other starts the layout animation. bindPromotions instead
 * installs a new promotion adapter on every call and hides the view when the list is null.
 */
package app.schedule

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.model.BlockItemViewModel
import app.layout.Direction
import app.layout.LayoutConfiguration
import app.layout.OffsetItemDecoration
import app.layout.OffsetStrategy
import app.strip.StripTheme
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R
import ui.contract.DayScheduleItem
import ui.contract.ScheduleItem

fun submitDaysAndScroll(recyclerView: RecyclerView, list: List<DayScheduleItem>?, index: Int) {
    if (list != null) {
        recyclerView.adapter?.apply {
            // Read before submitList changes the count, so the scroll to index happens only when
            // the adapter held nothing; later updates keep the current scroll position.
            val isNothingWasBound = itemCount == 0
            (this as ScheduleDayAdapter).submitList(list)
            if (isNothingWasBound) {
                (recyclerView.layoutManager as LinearLayoutManager).scrollToPosition(index)
            }
        }
    }
}

fun RecyclerView.bindPromotions(
        list: List<BlockItemViewModel>?,
        stripTheme: StripTheme?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
    val bound = list?.let {
        visibility = View.VISIBLE
        val space = context?.resources?.getDimensionPixelSize(R.dimen.schedule_promotions_padding)
        space?.let {
            // Repeated binds would otherwise stack another offset decoration on the same view and
            // multiply the padding.
            if (itemDecorationCount == 0) {
                addItemDecoration(OffsetItemDecoration(it, LayoutConfiguration(Direction.ALL, OffsetStrategy.APPLY_ALL)))
            }
        }
        adapter = SchedulePromotionTileItemAdapter(stripTheme, lifecycleOwnerWrapper.lifecycleOwner).apply {
            submitList(list)
        }
    }

    // Assignment is not an expression, so the let block yields Unit for a non-null list and null
    // only when the list is null, which hides the view.
    if (bound == null) {
        visibility = View.GONE
    }
}

fun submitItems(recyclerView: RecyclerView, list: List<ScheduleItem>?) {
    if (list != null) {
        recyclerView.adapter?.apply {
            val isNothingWasBound = itemCount == 0
            (this as ScheduleItemAdapter).submitList(list)
            // Only the transition from an empty adapter animates, not later diffed updates.
            if (isNothingWasBound) {
                recyclerView.scheduleLayoutAnimation()
            }
        }
    }
}
