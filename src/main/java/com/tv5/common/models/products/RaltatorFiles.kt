/*
 * Holds a serializable GraphQL object with an optional id and five optional RaltatorFile entries,
 * each defaulting to null when the payload omits it.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RaltatorFiles(
    @SerialName("__typename")
    override val typeName: String,
    val id: String? = null,
    val learnerCard: RaltatorFile? = null,
    val lexicon: RaltatorFile? = null,
    val teacherCard: RaltatorFile? = null,
    val bilingualTeacherCard: RaltatorFile? = null,
    val transcription: RaltatorFile? = null,
) : GraphQLObject()
