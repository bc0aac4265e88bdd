/*
 * Serializable GraphQL model for a file's PDF and Word URLs.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field except __typename defaults to null, so decoding accepts input that omits them.
 */
@Serializable
class RaltatorFile(
    @SerialName("__typename")
    override val __typename: String,
    private val id: String? = null,
    val filePdfUrl: String? = null,
    val fileWordUrl: String? = null
): GraphQLObject()
