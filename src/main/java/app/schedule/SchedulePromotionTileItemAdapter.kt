/*
 * List adapter for schedule promotion tiles, with items compared by ItemDiffCallback. The layout
 * choice ignores the item and depends only on the strip theme: landscape gives the promotion tile
 * layout, and any other theme, null included, logs an error and falls back to the unsupported-item
 * layout.
 */
package app.schedule

import android.util.Log

import androidx.lifecycle.LifecycleOwner

import app.recycler.BindingListAdapter
import app.recycler.ItemDiffCallback
import app.strip.StripTheme
import app.strip.StripThemes

import ca.tv5.video.R

import schedule.SchedulePromotionItem

class SchedulePromotionTileItemAdapter(
    stripTheme: StripTheme?,
    lifecycleOwner: LifecycleOwner) : BindingListAdapter<SchedulePromotionItem>(
    10,
    11,
    lifecycleOwner,
    ItemDiffCallback(),
    { itemVm ->
        when (stripTheme) {
            StripThemes.landscape -> R.layout.schedule_promotion_tile
            else ->{
                Log.e("SchedulePromotionTileItemViewModelAdapter", "Unsupported StripTheme: ${stripTheme?.name}")
                R.layout.item_unsupported
            }
        }
    }
) {
    companion object
}
