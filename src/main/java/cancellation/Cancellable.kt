package cancellation

/**
 * Something that can be stopped: a subscription, a scope, a job or a timer.
 */
interface Cancellable {
    fun cancel()
}
