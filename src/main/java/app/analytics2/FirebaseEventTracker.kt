/*
 * Forwards named events with string attributes to Firebase Analytics by copying them into an
 * EventParamsBuilder bundle. setEnabled switches collection and a personalized-ads user property
 * together.
 */
package app.analytics2

import android.content.Context
import analytics2.AnalyticsSink
import com.google.firebase.analytics.FirebaseAnalytics
import params.EventParamsBuilder

class FirebaseEventTracker(context: Context) : AnalyticsSink {
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun send(eventName: String, attributes: MutableMap<String, String>) {
        val bundle = EventParamsBuilder()
                .apply { attributes.entries.forEach { put(it.key, it.value) } }
                .build()
        firebaseAnalytics.logEvent(eventName, bundle)

    }

    override fun setEnabled(enabled: Boolean) {
        // Firebase user properties take string values, so the flag is stored as "true" or "false".
        firebaseAnalytics.setUserProperty("allow_personalized_ads",
                enabled.toString());
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)
    }
}
