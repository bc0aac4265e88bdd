/*
 * Decodes a mutation reply whose JSON object holds one dismissViewedProduct result.
 */
package com.tv5.common.models

import kotlinx.serialization.Serializable

@Serializable
data class DismissViewedProductResponse(
    val dismissViewedProduct: MutationResult
)
