/*
 * Rebuilds the product page arguments from a Bundle: fromBundle reads four required keys in turn,
 * throws IllegalArgumentException at the first one missing, then reads the optional route array.
 */
package app.productpage

import android.os.Bundle
import androidx.navigation.NavArgs
import com.tv5.android.deeplink.routes.AndroidNavigationRoute

data class ProductPageFragmentArgs(
    val slug: String,
    val episode: Int,
    val season: Int,
    val showRecommendation: Boolean,
    val routes: Array<AndroidNavigationRoute>?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductPageFragmentArgs {
            // Sets the class loader before any read so the parcelable route objects can be
            // unmarshalled from the bundle.
            bundle.classLoader = ProductPageFragmentArgs::class.java.classLoader
            val slug: String?
            if (bundle.containsKey("EXTRA_SLUG")) {
                slug = bundle.getString("EXTRA_SLUG")
                // A present key can still hold null, and the slug must be non-null, so that case
                // is rejected as well.
                if (slug == null) {
                    throw IllegalArgumentException("Argument \"EXTRA_SLUG\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"EXTRA_SLUG\" is missing and does not have an android:defaultValue")
            }
            // Episode and season are primitives, so only the key's presence is checked; for
            // example EXTRA_EPISODE = 3 and EXTRA_SEASON = 2 yield episode 3 and season 2.
            val episode: Int
            if (bundle.containsKey("EXTRA_EPISODE")) {
                episode = bundle.getInt("EXTRA_EPISODE")
            } else {
                throw IllegalArgumentException("Required argument \"EXTRA_EPISODE\" is missing and does not have an android:defaultValue")
            }
            val season: Int
            if (bundle.containsKey("EXTRA_SEASON")) {
                season = bundle.getInt("EXTRA_SEASON")
            } else {
                throw IllegalArgumentException("Required argument \"EXTRA_SEASON\" is missing and does not have an android:defaultValue")
            }
            val showRecommendation: Boolean
            if (bundle.containsKey("EXTRA_SHOW_RECOMMENDATION")) {
                showRecommendation = bundle.getBoolean("EXTRA_SHOW_RECOMMENDATION")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"EXTRA_SHOW_RECOMMENDATION\" is missing and does not have an android:defaultValue"
                )
            }
            return if (bundle.containsKey("EXTRA_ROUTES")) {
                // Each element is cast to AndroidNavigationRoute, so any other parcelable in the
                // array throws ClassCastException; a key that holds a null array also gives null
                // routes.
                val routes = bundle.getParcelableArray("EXTRA_ROUTES")?.map { it as AndroidNavigationRoute }
                    ?.toTypedArray()
                ProductPageFragmentArgs(slug, episode, season, showRecommendation, routes)
            } else {
                ProductPageFragmentArgs(slug, episode, season, showRecommendation, null)
            }
        }
    }
}
