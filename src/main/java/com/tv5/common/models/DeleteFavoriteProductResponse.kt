package com.tv5.common.models

import kotlinx.serialization.Serializable

// Delete favorite product response
@Serializable
data class DeleteFavoriteProductResponse(
    val deleteFavoriteProduct: MutationResult
)
