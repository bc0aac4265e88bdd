/*
 * Declares an alert source that streams alert lists as data-source states and dismisses a given
 * alert.
 */
package app.data;

import com.tv5.common.models.alerts.Alert;
import alerts.model.DataSourceState;
import java.util.List;
import flow.Flow;

public interface AlertRepository {
    Flow<DataSourceState<List<Alert>>> fetchAlerts();
    void dismissAlert(Alert alert);
}
