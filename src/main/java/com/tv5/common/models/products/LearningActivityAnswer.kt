/*
 * Decodes one learning activity answer with its id, name and correctness flag, all required keys,
 * and exposes them through read-only accessors.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LearningActivityAnswer(
    @SerialName("__typename") private val typename: String,
    private val id: String,

    @SerialName("isRightAnswer")
    private val rightAnswer: Boolean,

    private val name: String
) : GraphQLObject() {

    override val typeName: String get() {
        return this.typename
    }

    fun getId(): String {
        return this.id
    }

    fun getName(): String {
        return this.name
    }

    /**
     * Returns the flag decoded under the serial name isRightAnswer.
     */
    fun isRightAnswer(): Boolean {
        return this.rightAnswer
    }
}
