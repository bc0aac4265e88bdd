/*
 * Holds the JSON "userInterests" array; a missing key leaves the list null.
 */
package com.tv5.common.models.accounts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserInterests(
    @SerialName("userInterests")
    val userInterestList: List<UserInterest>? = null,
)
