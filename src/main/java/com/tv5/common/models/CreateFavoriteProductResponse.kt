/*
 * Serializable wrapper holding the mutation result under the createFavoriteProduct field.
 */
package com.tv5.common.models

import kotlinx.serialization.Serializable

@Serializable
data class CreateFavoriteProductResponse(val createFavoriteProduct: MutationResult)
