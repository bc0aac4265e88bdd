/*
 * Adapts TrackAnalyticsEventUseCase onto an EventReporter: each executed event is passed straight
 * to its track method.
 */
package app.account3

import analytics2.AnalyticEvent
import app.di.EventReporter
import app.product.similar.TrackAnalyticsEventUseCase

internal class AnalyticsEventTracker(
    private val analyticsEventFactory: EventReporter
) : TrackAnalyticsEventUseCase {

    override fun execute(analyticEvent: AnalyticEvent) {
        analyticsEventFactory.track(analyticEvent)
    }
}
