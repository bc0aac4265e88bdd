/*
 * Deserializable GraphQL model of a lexicon word. All of its constructor fields are private, so
 * the only value it exposes is the JSON "__typename", through the typeName override.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import com.tv5.common.models.Image
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LexiconWord(
    @SerialName("__typename") private val typename: String,
    private val id: String,
    private val definition: String,
    private val description: String? = null,
    private val image: Image? = null,
    private val name: String,
    private val timestamp: Int? = null,
) : GraphQLObject() {

    override val typeName: String
        get() = typename

}
