package analytics2

import actions.ActionHandler
import analytics.ClickEvent
import analytics.ClickEventMapper
import analytics.PageTagMapper
import deferred.emptyDeferred
import tracking.AnalyticsDispatch
import tracking.AnalyticsEvent
import tracking.AnalyticsManager

class TrackEventAction(private val event: AnalyticsEvent,
                       private val eventInfo: ClickEvent?,
                       actionBlock: (Any?) -> Unit) : ActionHandler(actionBlock){

    /**
     * The base result handling runs first. Tracking follows only when eventInfo is given, so a
     * null eventInfo sends nothing.
     */
    override fun onResult(result: Any?) {
        super.onResult(result)
        eventInfo?.let {
            // tracker is AnalyticsManager itself, with this click's tags applied before dispatch.
            val tracker = AnalyticsManager.apply {
                setTags(PageTagMapper.toTagMap(eventInfo.properties))
            }

            AnalyticsDispatch.dispatch(tracker, event, emptyDeferred(ClickEventMapper.toMap(eventInfo.eventData)))
        }
    }
}
