/*
 * Counter starting at 0; while active, a timer block adds one to the value, and the scope from
 * onActive cancels that timer.
 */
package deferred

import app.timer.TaskScheduler
import cancellation.CancellableTree
import kotlin.time.Duration

class IntervalCounter(
        private val interval: Duration,
        private val timerFactory: TaskScheduler
) : BehaviorSubject<Int>(0) {

    private val cancellableManager = CancellableTree()

    override fun onActive() {
        super.onActive()
        val c = cancellableManager.createScope()
        val t = timerFactory.schedule(interval) {
            // Null counts as 0: null becomes 1, 2 becomes 3.
            this.value = ((this.value as Int?) ?: 0) + 1
        }
        c.addBlock {
            t.cancel()
        }
    }

    override fun onInactive() {
        super.onInactive()
        cancellableManager.createScope()
    }

}
