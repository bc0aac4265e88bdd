package execution

import cancellation.Cancellable
import flow.Flow

/**
 * A job that starts only when execute() is called and publishes its result to subscribers;
 * cancel() stops it.
 */
interface Executable : Flow<Any?>, Cancellable {
    fun execute()
}
