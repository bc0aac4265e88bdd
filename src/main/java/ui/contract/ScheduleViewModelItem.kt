package ui.contract

import app.content.model.BlockItemViewModel
import binding.BindingText
import flow.Flow

/**
 * The schedule block of a channel's schedule page: its days, the selected day and that day's
 * programs (with a "show more" entry while the earlier ones are hidden).
 */
interface ScheduleViewModelItem : BlockItemViewModel {
    /** The index of the selected day in [items]. */
    val currentIndex: Flow<Int>

    /** The days to pick from. */
    val items: Flow<List<DayScheduleItem>>

    /** The selected day's entries, null until they load. */
    val combined: Flow<List<ScheduleItem>?>

    val title: BindingText
}
