/*
 * Declares two flows of untyped data-source states: one fetches the current device association,
 * and the other associates a device using a token.
 */
package app.data;

import com.tv5.common.models.DeviceAssociationToken;
import alerts.model.DataSourceState;
import flow.Flow;

public interface DeviceAssociationRepository {
    Flow<DataSourceState<Object>> fetchDeviceAssociation();
    Flow<DataSourceState<Object>> associateDevice(DeviceAssociationToken token);
}
