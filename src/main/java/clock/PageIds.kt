package clock

import kotlin.time.Duration

/**
 * A source of time: a monotonic one for measuring and the wall clock in microseconds.
 */
interface PageIds {
    fun monotonicMicros(): Duration

    fun currentTimeMicros(): Long
}
