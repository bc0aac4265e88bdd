/*
 * Keeps a PendingItemTracker in a tag on each view and cancels its pending work, either across a
 * whole view tree or only across the direct children. A separate tag key holds a retain flag.
 */
package app.util

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.children

private val viewTagKey = StyleIds.buttonStyleId
private val viewVisibilityKey = StyleIds.dialogStyleId

fun View.disposeViewTree() {

    // allViews covers this view itself as well as every descendant.
    for (view in allViews) {
        // A view that has no tracker gets one attached just before it is cancelled.
        getOrCreateTag(view).cancelPending()
    }
}

fun ViewGroup.disposeChildren() {

    for (view in children) {
        getOrCreateTag(view).cancelPending()
    }
}

// Returns the tracker stored in the view's tag, attaching a new one if absent.
private fun getOrCreateTag(
    view: View
): PendingItemTracker {

    var tag =
        view.getTag(viewTagKey) as PendingItemTracker?

    if (tag == null) {

        tag = PendingItemTracker()

        view.setTag(viewTagKey, tag)
    }

    return tag
}

fun View.setRetained(
    retain: Boolean
) {
    setTag(viewVisibilityKey, retain)
}
