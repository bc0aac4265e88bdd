/*
 * Fulfils the dismissed-alert use case by passing each alert to the repository's dismissAlert.
 */
package app.account3

import app.data.AlertRepository
import app.product.similar.AddDismissedAlertIdUseCase
import com.tv5.common.models.alerts.Alert

class AlertStoreAdapter(private val repository: AlertRepository) : AddDismissedAlertIdUseCase {
    override fun execute(alert: Alert) {
        return repository.dismissAlert(alert)
    }

}
