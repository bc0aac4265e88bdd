/*
 * Decodes the MutationResult held under the updateViewedProductPosition key.
 */
package com.tv5.common.models

import kotlinx.serialization.Serializable

@Serializable
data class UpdateViewedProductPositionResponse(
    val updateViewedProductPosition: MutationResult,
)
