package app.timer

import kotlin.time.Duration

/**
 * Runs blocks after a delay, once or again and again.
 */
interface TaskScheduler {
    fun scheduleRepeating(delay: Duration, block: () -> Unit): ScheduledJob

    fun scheduleOnce(delay: Duration, block: () -> Unit): ScheduledJob

    /** Runs block every interval until the returned job is cancelled. */
    fun schedule(interval: Duration, block: () -> Unit): ScheduledJob = scheduleRepeating(interval, block)

    /** Runs block once after delay unless the returned job is cancelled first. */
    fun timer(delay: Duration, block: () -> Unit): ScheduledJob = scheduleOnce(delay, block)
}
