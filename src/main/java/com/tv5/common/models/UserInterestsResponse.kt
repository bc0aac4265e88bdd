/*
 * Serializable wrapper that holds a list of UserInterest values under userInterests.
 */
package com.tv5.common.models

import com.tv5.common.models.accounts.UserInterest
import kotlinx.serialization.Serializable

@Serializable
data class UserInterestsResponse(
    val userInterests: List<UserInterest>
)
