package app.color

import android.graphics.Color

/**
 * A colour given by its red, green and blue channels (0 to 255) and an alpha from 0 to 1.
 */
class ScheduleElement @JvmOverloads constructor(val red: Int, val green: Int, val blue: Int, val alpha: Float = 1f) {

    /** The colour as an Android ARGB int. */
    fun resolve(): Int = Color.argb((alpha * 255).toInt(), red, green, blue)

    companion object {
        private val NONE = ScheduleElement(0, 0, 0, 0f)

        /** The "no colour" value: a view keeps its own colour. */
        @JvmStatic
        fun none(): ScheduleElement = NONE
    }
}
