/*
 * Calls the listener once ten D-pad right presses arrive, while enabled, within five seconds of
 * the first press in the current window.
 */
package app.profile

import android.view.KeyEvent

class DpadSequenceDetector(private val listener: HomeActionHandler) {

    private var enabled = false
    private var pressCount = 0
    private var windowStart = 0L

    private val threshold = 10  // 10 presses to activate
    private val windowMillis = 5000L  // within a 5 second window

    fun onKeyPressed(keyCode: Int) {
        if (!enabled) return
        if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) return

        val now = System.currentTimeMillis()
        // The window is anchored at its first press and does not slide. A press more than 5000 ms
        // after that start opens a new window with a count of 1.
        if (windowStart == 0L || now - windowStart > windowMillis) {
            windowStart = now
            pressCount = 1
        } else {
            pressCount++
        }

        if (pressCount >= threshold) {
            // Only the count resets. The window start stays, so further presses inside the same
            // window count up again from 1.
            pressCount = 0
            listener.onSequenceDetected()
        }
    }

    /**
     * Changing this flag leaves the count and the window untouched.
     */
    fun setEnabled(newEnabled: Boolean) {
        enabled = newEnabled
    }
}
