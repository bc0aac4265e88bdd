package tracking

import cancellation.CancellableScope
import deferred.subscribeCancellable
import deferred.takeFirst
import org.reactivestreams.Publisher

object AnalyticsDispatch {
    /** Sends event through manager once its properties are known. */
    fun dispatch(manager: AnalyticsManager, event: AnalyticsEvent, properties: Publisher<out Map<String, Any?>>) {
        properties.takeFirst().subscribeCancellable(CancellableScope()) { manager.sendEvent(event, it) }
    }
}
