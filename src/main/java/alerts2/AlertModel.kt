/*
 * Wraps one Alert for display, turning its message into a styled label and holding a tile whose
 * close icon has a normal and a highlighted form.
 */
package alerts2

import com.tv5.common.models.alerts.Alert

import app.model.IconSelector
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.Tile

class AlertModel(val alert: Alert) {
    private val config = IconTypes.alert
    val content = StyledLabel(alert.message, TextKeys.alertMessage)
    private val editor: Tile = Tile().apply {
        iconSelector = IconSelector(IconTypes.alertClose, IconTypes.alertCloseHighlighted)
    }
}
