/*
 * Wraps the device association token returned under createDeviceAssociationToken.
 */
package com.tv5.common.models

import kotlinx.serialization.Serializable

@Serializable
data class CreateDeviceAssociationTokenResponse(val createDeviceAssociationToken: DeviceAssociationToken)
