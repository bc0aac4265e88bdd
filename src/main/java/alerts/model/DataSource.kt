package alerts.model

import org.reactivestreams.Publisher

/**
 * Loads the state of a request's data, and keeps values given to store.
 */
interface DataSource {
    fun load(request: DataRequest): Publisher<DataState<Any?>>

    fun store(request: DataRequest, value: Any?)
}
