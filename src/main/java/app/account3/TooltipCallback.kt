package app.account3

import app.product.similar.ActionCallback
import storage.Preferences

class TooltipCallback(private val settingsStorage: Preferences) : ActionCallback {

    private val tooltipKey = "HasSeenViewedProductTooltip"

    /**
     * Read once at construction, so onAction never changes isConsumed for this
     * instance.
     */
    private val seenTooltip = settingsStorage.contains(tooltipKey)

    override fun onAction() {
        settingsStorage.putBoolean(tooltipKey, true)
    }

    override fun isConsumed(): Boolean = seenTooltip
}
