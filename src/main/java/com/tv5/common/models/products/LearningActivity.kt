/*
 * Decodes one learning activity from GraphQL data and exposes its decoded values through read-only
 * getters. The typename, id, title, type and configuration keys must be present for decoding to
 * succeed, while directive, question and answer explanation decode to null when absent.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LearningActivity(
    @SerialName("__typename") private val typename: String,
    private val id: String,
    private val title: String,
    private val directive: String? = null,
    private val question: String? = null,
    private val answerExplanation: String? = null,
    private val learningActivityType: String,
    private val learningActivityConfiguration: LearningActivityConfiguration
) : GraphQLObject() {

    /**
     * Supplies the base class's type name from the value decoded under the __typename key.
     */
    override val typeName: String get() {
        return this.typename
    }

    fun getAnswerExplanation(): String? {
        return this.answerExplanation
    }

    fun getDirective(): String? {
        return this.directive
    }

    fun getLearningActivityConfiguration(): LearningActivityConfiguration {
        return this.learningActivityConfiguration
    }

    fun getLearningActivityType(): String {
        return this.learningActivityType
    }

    fun getQuestion(): String? {
        return this.question
    }

    fun getTitle(): String {
        return this.title
    }
}
