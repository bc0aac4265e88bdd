/*
 * Tracks each event by building a new EventTrackingTask from the authentication flow and the sink,
 * then executing it immediately.
 */
package app.di

import analytics2.AnalyticEvent
import analytics2.AnalyticsSink
import analytics2.EventTrackingTask
import auth2.AuthenticationInfo
import flow.Flow

class EventReporter(
    private val eventTracker: AnalyticsSink,
    private val authTokenProvider: Flow<AuthenticationInfo>,
) {
    fun track(analyticEvent: AnalyticEvent) {
        EventTrackingTask(authTokenProvider, eventTracker, analyticEvent).execute()
    }
}
