package app.subscription

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 *
 *  Subscription Dialog arguments to pass values between fragments.
 * This class is used to track origin of where user has accessed to dialog.
 * */
data class SubscriptionDialogFragmentArgs(val ORIGINKEY: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionDialogFragmentArgs {
            // The class loader is set on the bundle before it is read.
            bundle.classLoader = SubscriptionDialogFragmentArgs::class.java.classLoader
            // When ORIGIN_KEY is missing, the origin falls back to 0, so a bundle built without
            // favoriteOriginBundle still yields args.
            val origin = if (bundle.containsKey("ORIGIN_KEY")) {
                bundle.getInt("ORIGIN_KEY")
            } else {
                0
            }

            return SubscriptionDialogFragmentArgs(origin)
        }
    }
}
