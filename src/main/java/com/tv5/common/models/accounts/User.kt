/*
 * Models a user profile decoded with kotlinx.serialization from GraphQL data. Only __typename and
 * externalId lack defaults, so decoding fails if either is absent. Interests are read from the
 * "interests" key into a private list.
 */
package com.tv5.common.models.accounts

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class User(
    @SerialName("__typename")
    override val __typename: String,
    val displayName: String? = null,
    val email: String? = null,
    val photoURL: String? = null,
    val uid: String = "",
    val firstName: String? = null,
    val lastName: String? = null,
    val largePhotoURL: String? = null,

    val birthyear: Int? = null,
    val externalId: String,
    val gender: String? = null,
    val postalCode: String? = null,
    val profileCompletedAt: String? = null,
    val termsAcceptedAt: String? = null,
    val providerId: String = "",

    @SerialName("interests")
    private val interestList: List<UserInterest> = emptyList()
) :GraphQLObject() {
    /**
     * Builds a new array on each call, so callers cannot change the stored list through it.
     */
    fun getInterests(): Array<UserInterest>{
        return interestList.toTypedArray()
    }
}
