package combine

import dispatch.BlockRegistry
import flow.Flow
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/**
 * Subscribes to the parent from a block run by dispatcher, so the parent's work starts there.
 */
class SubscribeOn<T>(private val parent: Publisher<T>, private val dispatcher: BlockRegistry) : Flow<T> {
    override fun subscribe(s: Subscriber<in T>) {
        dispatcher.dispatch { parent.subscribe(s) }
    }
}
