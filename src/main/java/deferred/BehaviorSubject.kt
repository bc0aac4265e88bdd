/*
 * Keeps a current value, starting at initialValue, and replays value then error to each new
 * subscription.
 */
package deferred

import dispatch.ExtendedBlockRegistry

open class BehaviorSubject<T>(
    initialValue: T? = null,
    serialQueue: ExtendedBlockRegistry = ExtendedBlockRegistry()
) : EventProperties<T>(serialQueue), CompletableValue<T> {

    init {
        value = initialValue
    }

    override fun replayTo(subscription: CancellableSubscription) {
        super.replayTo(subscription)
        // replay the current value and error
        value?.let(subscription::emit)
        // A null value or error is skipped; the value always comes first.
        error?.let(subscription::error)
    }

}
