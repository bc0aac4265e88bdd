package com.tv5.common.models

import kotlinx.serialization.Serializable

// Device association models

@Serializable
data class DeviceAssociationToken(
    val nonce: String? = null,
    val shortCode: String? = null
)
