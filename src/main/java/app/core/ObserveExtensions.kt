package app.core

import cancellation.CancellableScope
import deferred.subscribeCancellable
import flow.Flow

// Subscribes with a handler that ignores every value, bound to cancellableManager.
fun <T> Flow<T>.collectUntilCancelled(
    cancellableManager: CancellableScope
) {
    // Values are dropped; the call only keeps the flow subscribed for as long as
    // cancellableManager allows.
    subscribeCancellable(cancellableManager, { _ -> })
}
