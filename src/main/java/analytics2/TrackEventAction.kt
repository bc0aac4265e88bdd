/*
 * Calls ActionHandler's onResult first. When a ClickEvent is given, it then sets that event's tags
 * on AnalyticsManager and dispatches the AnalyticsEvent with the click's data map through
 * AnalyticsDispatch. With no ClickEvent, nothing is tracked.
 */
package analytics2

import actions.ActionHandler
import analytics.ClickEvent
import analytics.toMap
import analytics.toTagMap
import deferred.emptyDeferred
import tracking.AnalyticsDispatch
import tracking.AnalyticsEvent
import tracking.AnalyticsManager

class TrackEventAction(private val event: AnalyticsEvent,
                       private val eventInfo: ClickEvent?,
                       actionBlock: (Any?) -> Unit) : ActionHandler(actionBlock){

    override fun onResult(result: Any?) {
        super.onResult(result)
        eventInfo?.let {
            val tracker = AnalyticsManager.apply {
                setTags(eventInfo.properties.toTagMap())
            }

            AnalyticsDispatch.dispatch(tracker, event, emptyDeferred(eventInfo.eventData.toMap()))
        }
    }
}
