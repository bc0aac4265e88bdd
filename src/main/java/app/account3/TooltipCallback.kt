package app.account3

import app.product.similar.ActionCallback
import storage.Preferences

class TooltipCallback(private val settingsStorage: Preferences) : ActionCallback {

    private val tooltipKey = "HasSeenViewedProductTooltip"

    /**
     * Read once at construction, so markTooltipSeen never changes hasSeenTooltip for this
     * instance.
     */
    private val seenTooltip = settingsStorage.contains(tooltipKey)

    override fun markTooltipSeen() {
        settingsStorage.putBoolean2(tooltipKey, true)
    }

    override fun hasSeenTooltip(): Boolean = seenTooltip
}
