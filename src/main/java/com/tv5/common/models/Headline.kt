/*
 * Serializable headline block that reads the JSON "__typename" key into __typename.
 */
package com.tv5.common.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Headline(
    @SerialName("__typename")
    override val __typename: String,
    val title: String?,
    val subTitle: String?,
    val description: String?,
    val buttonLabel: String?,
    val buttonUrl: String?,
) : GraphQLObject() {
    /**
     * Hands GraphQLObject the type name taken from the payload, unchanged.
     */
    override val typeName: String
        get() = __typename
}
