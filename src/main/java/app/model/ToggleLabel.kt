package app.model

import analytics.ClickEvent

/**
 * Both actions are optional; the on and off texts stay private.
 */
class ToggleLabel(private val onText: String, private val offText: String,
                  val onAction: ClickEvent? = null, val offAction: ClickEvent? = null) {
}
