/*
 * Holds configuration settings decoded as a serializable GraphQL object.
 */
package com.tv5.common.models

import kotlinx.datetime.Instant as Timestamp
import datetime.serializers.InstantSerializer
import kotlinx.serialization.Serializable

/**
 * Optional fields default to null when absent; termsUpdatedAt is parsed through InstantSerializer.
 */
@Serializable
data class ConfigSettings(
    override val __typename: String,
    @Serializable(with = InstantSerializer::class) val termsUpdatedAt: Timestamp? = null,
    val mobileLoadingPlaceholderImage: Image? = null,
) : GraphQLObject()
