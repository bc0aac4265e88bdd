package app.timer

import kotlin.time.Duration

/**
 * This class is used for scheduling asynchronous tasks using Java Timer.
 * It implements the TaskScheduler interface and provides two methods for
 * scheduling tasks, scheduleRepeating() and scheduleOnce().
 */
class TimerScheduler : TaskScheduler {

    /**
     * Runs block after delay, then again every delay, since the same duration is both start delay
     * and period.
     */
    override fun scheduleRepeating(delay: Duration, block: () -> Unit): ScheduledJob =
        TimerJob(delay, true, block)

    /**
     * Runs block once after delay.
     */
    override fun scheduleOnce(delay: Duration, block: () -> Unit): ScheduledJob =
        TimerJob(delay, false, block)

}
