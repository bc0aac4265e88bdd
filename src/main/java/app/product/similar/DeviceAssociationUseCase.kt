package app.product.similar

import app.user2.DeviceTokenHolder
import com.tv5.common.models.DeviceAssociationToken
import flow.Flow
import state.DataState

/**
 * Signing a TV in with a short code: requestToken creates the code, observeAssociation gives the
 * access token once the user entered it on the web site.
 */
interface DeviceAssociationUseCase {
    fun requestToken(): Flow<DataState<DeviceTokenHolder>>

    fun observeAssociation(deviceAssociationToken: DeviceAssociationToken): Flow<String>
}
