/*
 * Sends events to Mixpanel under the environment's token and flushes after each one, so nothing
 * waits for a batch. setEnabled maps to opt-in or opt-out.
 */
package app.analytics2

import android.content.Context
import analytics2.AnalyticsSink
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.tv5.mobile.AppConfig

class MixpanelEventTracker(context: Context) : AnalyticsSink {
  private val mixpanel: MixpanelAPI = MixpanelAPI.getInstance(
      context, //
      AppConfig.environment.mixpanelToken, //
      true
  )

  override fun send(
      eventName: String,
      attributes: MutableMap<String, String>
  ) {
    // The copy widens the map to HashMap<String, Any>, the type trackMap accepts.
    mixpanel.trackMap(eventName, HashMap<String, Any>(attributes))
    mixpanel.flush()
  }

  override fun setEnabled(enabled: Boolean) {
    if (enabled) {
      mixpanel.optInTracking()
    } else {
      mixpanel.optOutTracking()
    }
  }
}
