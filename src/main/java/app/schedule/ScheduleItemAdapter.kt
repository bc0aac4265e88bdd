/*
 * List adapter for ScheduleItem rows whose layout is chosen per item type, diffed with
 * ItemDiffCallback and bound with the given lifecycle owner.
 */
package app.schedule

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.recycler.BindingListAdapter
import app.recycler.ItemDiffCallback
import ca.tv5.video.R
import ui.contract.ScheduleItem
import ui.contract.ScheduleItem.ItemType

class ScheduleItemAdapter(lifecycleOwner: LifecycleOwner) : BindingListAdapter<ScheduleItem>(
        10,
        11,
        lifecycleOwner,
        ItemDiffCallback(),
        { viewModel ->
            when(viewModel.type) {
                ItemType.PROGRAM -> R.layout.item_schedule_item_compact
                ItemType.SHOW_MORE -> R.layout.item_schedule_show_more
                else -> {
                    Log.e("ScheduleItemViewModelAdapter", "Unsupported schedule type: ${viewModel.type.name}")
                    R.layout.item_unsupported
                }
            }
        }
) {
    companion object
}
