/*
 * Navigation arguments carrying a single channel-type string, built from a Bundle by fromBundle.
 * Parsing throws IllegalArgumentException when the key is absent or maps to null, so a built
 * instance always holds a non-null value.
 */
package app.schedule

import android.os.Bundle
import androidx.navigation.NavArgs

data class ScheduleFragmentArgs(
        val EXTRACHANNELTYPE: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScheduleFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = ScheduleFragmentArgs::class.java.classLoader
            val __channelType : String?
            if (bundle.containsKey("EXTRA_CHANNEL_TYPE")) {
                __channelType = bundle.getString("EXTRA_CHANNEL_TYPE")
                if (__channelType == null) {
                    throw IllegalArgumentException("Argument \"EXTRA_CHANNEL_TYPE\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"EXTRA_CHANNEL_TYPE\" is missing and does not have an android:defaultValue")
            }
            return ScheduleFragmentArgs(__channelType)
        }
    }
}
