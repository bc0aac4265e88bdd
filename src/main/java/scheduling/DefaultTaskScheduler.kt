package scheduling

import app.timer.TaskScheduler
import app.timer.TimerScheduler

/**
 * Hands out the scheduler used when a caller names none.
 */
object DefaultTaskScheduler {
    fun create(): TaskScheduler = TimerScheduler()
}
