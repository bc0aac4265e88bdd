/*
 * Runs a block once or repeatedly on its own daemon Timer, scheduling at construction; cancel()
 * stops both task and timer.
 */
package app.timer

import java.util.Timer
import java.util.TimerTask
import kotlin.time.Duration

class TimerJob(delay: Duration, repeating: Boolean, block: () -> Unit) : ScheduledJob {

    private val timer = Timer(true)

    private val task: TimerTask = if (repeating) {
        timer.run {
            val delayMs = delay.inWholeMilliseconds
            // Period equals delay: 5 s waits 5000 ms, then repeats every 5000 ms; Timer rejects a
            // zero period.
            val period = delay.inWholeMilliseconds
            RepeatingTask(block).also { scheduleAtFixedRate(it, delayMs, period) }
        }
    } else {
        timer.run {
            val delayMs = delay.inWholeMilliseconds
            // finally cancels the timer even if block throws, ending its thread after the single
            // run.
            OneShotTask { try { block() } finally { timer.cancel() } }.also { schedule(it, delayMs) }
        }
    }

    override fun cancel() {
        task.cancel()
        timer.cancel()
    }

    private class RepeatingTask(private val block: () -> Unit) : TimerTask() {
        override fun run() = block()
    }

    private class OneShotTask(private val block: () -> Unit) : TimerTask() {
        override fun run() = block()
    }

}
