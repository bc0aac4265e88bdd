package com.tv5.common.models

import kotlinx.serialization.Serializable

/**
 * Container to store the menu object.
 */
@Serializable
data class MenuResponse(
    val menu: Menu
)
