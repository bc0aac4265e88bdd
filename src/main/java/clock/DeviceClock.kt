/*
 * Reads device time: elapsed realtime since boot as a millisecond Duration, and wall-clock
 * milliseconds scaled to microseconds.
 */
package clock

import android.os.SystemClock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class DeviceClock : PageIds {

    override fun monotonicMicros(): Duration
        = SystemClock.elapsedRealtime()
        .milliseconds

    override fun currentTimeMicros(): Long
        = System.currentTimeMillis() * 1000L

    companion object
}
