/*
 * List adapter that inflates the same day layout for every DayScheduleItem, diffs updates with
 * ItemDiffCallback and binds against the given lifecycle owner.
 */
package app.schedule

import androidx.lifecycle.LifecycleOwner
import app.recycler.BindingListAdapter
import app.recycler.ItemDiffCallback
import ca.tv5.video.R
import ui.contract.DayScheduleItem

class ScheduleDayAdapter(lifecycleOwner: LifecycleOwner) : BindingListAdapter<DayScheduleItem>(
        10,
        11,
        lifecycleOwner,
        ItemDiffCallback(),
        { R.layout.item_schedule_day }
)
