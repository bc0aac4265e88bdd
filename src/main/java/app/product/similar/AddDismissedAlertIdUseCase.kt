/*
 * A single-call use case that takes an Alert and returns nothing.
 */
package app.product.similar

import com.tv5.common.models.alerts.Alert

interface AddDismissedAlertIdUseCase {
    fun execute(alert: Alert)
}
