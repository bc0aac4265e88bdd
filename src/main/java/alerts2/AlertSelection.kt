/*
 * Picks the first alert matching each of three fixed slugs; a field stays null when no alert
 * carries that slug, and only the first of any duplicates is kept.
 */
package alerts2

import com.tv5.common.models.alerts.Alert

class AlertSelection(private val alerts: Array<Alert>) {
    val defaultAlert = alerts.firstOrNull { it.slug == "défaut" }
    val tv5Alert = alerts.firstOrNull { it.slug == "horaire-tv5" }
    val unisAlert = alerts.firstOrNull { it.slug == "horaire-unis" }

    private val hasAlerts: Boolean = alerts.isNotEmpty()
}
