/*
 * Models a schedule promotion card decoded with kotlinx.serialization.
 */
package com.tv5.common.models

import kotlinx.serialization.Serializable

/**
 * Only __typename lacks a default, so omitted fields decode as null.
 */
@Serializable
data class SchedulePromotion(
    override val __typename: String,
    val title: String? = null,
    val subtitle: String? = null,
    val infoOne: String? = null,
    val infoTwo: String? = null,
    val url: String? = null,
    val image: Image? = null
) : GraphQLObject()
