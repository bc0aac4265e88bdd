/*
 * Forwards loads and stores to a caching source. Whenever the given publisher emits true, it
 * re-executes every entry of that source, and false is ignored. cancel ends only that
 * subscription, and loads and stores keep passing through afterwards.
 */
package alerts.model

import cancellation.Cancellable
import cancellation.CancellableScope
import deferred.subscribeCancellable
import org.reactivestreams.Publisher

class InvalidatingDataSource(
    private val masterDataSource: CachingDataSource,
    shouldInvalidatePublisher: Publisher<Boolean>
): DataSource, Cancellable {
    private val cancelSignal = CancellableScope()
    init {
        shouldInvalidatePublisher.subscribeCancellable(cancelSignal) { shouldInvalidate ->
            if (shouldInvalidate) {
                masterDataSource.invalidateAll()
            }
        }
    }
    override fun store(request: DataRequest, value: Any?) {
        masterDataSource.store(request, value)
    }

    override fun load(request: DataRequest): Publisher<DataState<Any?>> {
        return masterDataSource.load(request)
    }

    override fun cancel() {
        cancelSignal.cancel()
    }


}
