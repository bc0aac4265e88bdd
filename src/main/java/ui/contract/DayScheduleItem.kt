/*
 * Wraps one schedule day as an action block, exposing its day and month as labels and its date
 * text; the shown-day flag reads false until replaced.
 */
package ui.contract

import app.mapping.toLabel
import app.model.Network2
import binding.ContentReference
import deferred.emptyDeferred
import flow.Flow
import domain.programdetail.ScheduleDay
import viewmodel.ActionBlock

class DayScheduleItem(dayItem: ScheduleDay, val theme: Network2) : ActionBlock(), ContentReference {

    val start = dayItem.dayLabel.toLabel()
    val end = dayItem.monthLabel.toLabel()

    val label: String = dayItem.dateText

    /** True while this day is the one shown. */
    var indicator: Flow<Boolean> = emptyDeferred(false)
}
