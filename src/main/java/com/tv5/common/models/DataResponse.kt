package com.tv5.common.models

import kotlinx.serialization.Serializable

// Response wrapper with generic data type
// It represents: { "data": ... } structure
@Serializable
data class DataResponse<T>(
    val data: T
)
