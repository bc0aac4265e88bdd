/*
 * Turns a state carrying a DeviceAssociationToken into a finished, non-loading DataState that
 * wraps the token in a DeviceTokenHolder.
 */
package app.account3

import alerts.model.DataSourceState
import app.user2.DeviceTokenHolder
import com.tv5.common.models.DeviceAssociationToken
import state.DataState

internal object DeviceAssociationMapper {
    fun toAssociation(it: DataSourceState<*>): DataState<DeviceTokenHolder> {
        val deviceAssociationToken = it.data
        // Null data or data of another type throws here, so requestToken filters with
        // ValidSessionFilter first.
        val deviceTokenHolder = DeviceTokenHolder(deviceAssociationToken!! as DeviceAssociationToken)
        return DataState(
            isLoading = false,
            data = deviceTokenHolder
        )
    }
}
