package app.product.similar

import analytics2.AnalyticEvent

/**
 * Sends one analytics event to the app's trackers. track and invoke are the same call.
 */
interface TrackAnalyticsEventUseCase {
    fun execute(analyticEvent: AnalyticEvent)

    fun track(analyticEvent: AnalyticEvent) = execute(analyticEvent)

    operator fun invoke(analyticEvent: AnalyticEvent) = execute(analyticEvent)
}
