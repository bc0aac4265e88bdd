package app.util

import android.content.res.Resources
import kotlin.math.roundToInt

/** Converts density-independent pixels to pixels of this device's screen. */
object DpConverter {
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
