package app.data;

import com.tv5.common.models.DeviceAssociationToken;
import flow.Flow;

/**
 * Reads the current device association, or creates one from a token.
 */
public interface DeviceAssociationRepository {
    Flow fetchDeviceAssociation();
    Flow associateDevice(DeviceAssociationToken token);
}
