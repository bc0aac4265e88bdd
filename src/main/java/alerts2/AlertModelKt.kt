/*
 * Lets any Alert be turned into an AlertModel that wraps that same alert.
 */
package alerts2

import com.tv5.common.models.alerts.Alert

fun Alert.toAlertModel() = AlertModel(this)
