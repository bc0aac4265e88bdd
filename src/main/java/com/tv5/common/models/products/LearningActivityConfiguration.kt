/*
 * Deserializable GraphQL model of a learning-activity configuration. The JSON "__typename" key
 * supplies the inherited typeName, and the optional fields default to null when absent.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import com.tv5.common.models.Image
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LearningActivityConfiguration(
    @SerialName("__typename") private val typename: String,
    private val id: String,
    val answer: String? = null,
    @SerialName("shuffledAnswers") private val shuffledAnswerList: List<LearningActivityAnswer>? = null,
    val answerType: String? = null,
    val image: Image? = null,
) : GraphQLObject() {

    override val typeName: String
        get() = typename

    /**
     * Builds a new array from the list on every read, and is null when the payload had no
     * shuffledAnswers key.
     */
    val shuffledAnswers: Array<LearningActivityAnswer>?
        get() = shuffledAnswerList?.toTypedArray()

}
