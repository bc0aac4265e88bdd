/*
 * Decodes a payload whose single required settings field holds ConfigSettings.
 */
package com.tv5.common.models

import kotlinx.serialization.Serializable

@Serializable
data class SettingsResponse(
    val settings: ConfigSettings,
)
