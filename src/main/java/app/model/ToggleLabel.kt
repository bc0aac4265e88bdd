package app.model

import analytics.ClickEvent

/**
 * Both actions are optional.
 */
class ToggleLabel(val onText: String, val offText: String,
                  val onAction: ClickEvent? = null, val offAction: ClickEvent? = null) {
}
