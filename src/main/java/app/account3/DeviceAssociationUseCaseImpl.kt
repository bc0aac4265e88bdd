/*
 * Exposes device association as flows from the repository. observeAssociation turns association
 * states into access-token strings, and requestToken hands out one shared, retried flow of token
 * holders. Both drop loading or empty states with the filter objects before mapping, so the
 * mappers' non-null assertions hold.
 */
package app.account3

import app.data.DeviceAssociationRepository
import app.product.similar.DeviceAssociationUseCase
import app.user2.DeviceTokenHolder
import com.tv5.common.models.DeviceAssociationToken
import deferred.filter
import deferred.map
import deferred.retry
import flow.Flow
import state.DataState

class DeviceAssociationUseCaseImpl(
    private val repository: DeviceAssociationRepository
) : DeviceAssociationUseCase {

    override fun observeAssociation(
        deviceAssociationToken: DeviceAssociationToken
    ): Flow<String> {
        // States still loading or lacking a token value are skipped, so getTokenValue never meets
        // null.
        return repository.associateDevice(deviceAssociationToken)
            .filter { HasAccessTokenFilter.hasAccessToken(it) }
            .map { AccessTokenExtractor.getTokenValue(it) }
    }

    /**
     * Built once per instance, so every requestToken caller shares this flow, while
     * observeAssociation builds a new one per call.
     */
    private val deviceAssociations =
        repository.fetchDeviceAssociation()
            .filter { ValidSessionFilter.isSignedIn(it) }
            .map { DeviceAssociationMapper.toAssociation(it) }
            .retry()

    override fun requestToken(): Flow<DataState<DeviceTokenHolder>> = deviceAssociations
}
