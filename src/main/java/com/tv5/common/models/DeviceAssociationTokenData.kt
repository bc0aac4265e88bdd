/*
 * Decodes createDeviceAssociationToken into a DeviceAssociationToken, or null when the field is
 * missing.
 */
package com.tv5.common.models

import kotlinx.serialization.Serializable

@Serializable
data class DeviceAssociationTokenData(
    val createDeviceAssociationToken: DeviceAssociationToken? = null
)
