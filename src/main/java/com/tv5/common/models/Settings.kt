/*
 * Serializable settings record; termsUpdatedAt becomes null when the input omits it.
 */
package com.tv5.common.models

import kotlinx.datetime.Instant as Timestamp
import kotlinx.serialization.Serializable

@Serializable
data class Settings(
    override val __typename: String,
    val termsUpdatedAt: Timestamp? = null,
) : GraphQLObject()
