package app.timer

/**
 * A pending timed run; cancel() stops the runs still to come.
 */
interface ScheduledJob {
    fun cancel()
}
