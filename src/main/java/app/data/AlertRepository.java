package app.data;

import com.tv5.common.models.alerts.Alert;
import flow.Flow;

/**
 * Exposes alerts as a flow and lets one be dismissed.
 */
public interface AlertRepository {
    Flow fetchAlerts();
    void dismissAlert(Alert alert);
}
