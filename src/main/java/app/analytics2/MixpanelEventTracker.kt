package app.analytics2

import android.content.Context
import analytics2.AnalyticsSink
import mixpanel.MixpanelClient
import com.tv5.mobile.AppConfig

class MixpanelEventTracker(context: Context) : AnalyticsSink {
  private val mixpanel: MixpanelClient = MixpanelClient.getInstance(
      context, //
      AppConfig.environment.mixpanelToken, //
      true
  )

  override fun send(
      eventName: String,
      attributes: MutableMap<String, String>
  ) {
    mixpanel.track(eventName, attributes)
    // Flushing after each track sends every event right away rather than batching it.
    mixpanel.flush()
  }

  override fun setEnabled(enabled: Boolean) {
    // Enabling calls optIn and disabling calls optOut; nothing else is changed.
    if (enabled) {
      mixpanel.optIn()
    } else {
      mixpanel.optOut()
    }
  }
}
