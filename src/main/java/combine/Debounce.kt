/*
 * Each value starts its own timer and swaps a job-value pair into one atomic slot. A timer emits
 * only while its job is still the one in the slot. Completion, error and cancel all empty the
 * slot.
 */
package combine

import app.state.AtomicRefWrapper
import app.timer.ScheduledJob
import app.timer.TaskScheduler
import flow.Flow
import kotlin.time.Duration
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * Passes on a value only once timeout has gone by without a newer one; completion first passes on
 * the value still waiting.
 */
class Debounce<T>(
    parent: Publisher<T>,
    private val timeout: Duration,
    private val timerFactory: TaskScheduler
) : BasePublisherOperator<T, T>(parent), Flow<T> {
    override fun liftSubscriber(subscriber: Subscriber<in T>): OperatorSubscriber<T, T> =
        object : OperatorSubscriber<T, T>(subscriber) {
            private val waiting = AtomicRefWrapper<Pair<ScheduledJob, T>?>(null)

            override fun onValue(value: T, subscriber: Subscriber<in T>) {
                // The timer block compares against its own job, so the job must be assigned before
                // that block runs.
                lateinit var job: ScheduledJob
                job = timerFactory.timer(timeout) {
                    val pending = waiting.current()
                    // The identity check drops a timer whose value was replaced. compareAndSet
                    // lets only one of a firing timer and onComplete take the pair, so the value
                    // is not emitted twice.
                    if (pending != null && pending.first === job && waiting.compareAndSet(pending, null)) {
                        subscriber.onNext(value)
                    }
                }
                // Swaps in the new pair and cancels the job it replaced.
                waiting.read(job to value)?.first?.cancel()
            }

            override fun onComplete() {
                waiting.read(null)?.let { (job, value) ->
                    job.cancel()
                    subscriber.onNext(value)
                }
                subscriber.onComplete()
            }

            override fun onError(t: Throwable) {
                waiting.read(null)?.first?.cancel()
                super.onError(t)
            }

            override fun onCancel(s: Subscription) {
                super.onCancel(s)
                waiting.read(null)?.first?.cancel()
            }
        }
}
