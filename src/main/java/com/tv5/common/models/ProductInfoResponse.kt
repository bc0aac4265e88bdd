/*
 * Wraps the single Product decoded from a response's product field.
 */
package com.tv5.common.models

import com.tv5.common.models.products.Product
import kotlinx.serialization.Serializable

@Serializable
data class ProductInfoResponse(val product: Product)
