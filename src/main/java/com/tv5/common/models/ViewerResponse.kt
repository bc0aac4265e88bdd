/*
 * Serializable pair of viewer and settings, both required because neither has a default.
 */
package com.tv5.common.models

import kotlinx.serialization.Serializable

@Serializable
data class ViewerResponse(
    val viewer: Viewer,
    val settings: Settings
)
