/*
 * Describes a serializable GraphQL object with optional category, difficulty, objective, audience
 * and theme data. It overrides equals, hashCode and toString so that its two array fields are
 * compared, hashed and printed by content rather than by reference.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RaltatorInformation(
    @SerialName("__typename")
    override val typeName: String,
    val category: RaltatorCategory? = null,
    val difficulty: RaltatorDifficulty? = null,
    val difficulties: Array<RaltatorDifficulty>? = null,
    val objective: RaltatorObjective? = null,
    val themes: Array<RaltatorTheme>? = null,
    val targetAudience: RaltatorTargetAudience? = null,
) :
    GraphQLObject() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RaltatorInformation) return false

        if (typeName != other.typeName) return false
        if (category != other.category) return false
        if (difficulty != other.difficulty) return false
        // Arrays compare by identity with ==, so contentEquals is needed here; two null arrays
        // count as equal, while one null and one non-null array do not.
        if (!(difficulties contentEquals other.difficulties)) return false
        if (objective != other.objective) return false
        if (!(themes contentEquals other.themes)) return false
        if (targetAudience != other.targetAudience) return false

        return true
    }

    override fun hashCode(): Int {
        var result = typeName.hashCode()
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (difficulty?.hashCode() ?: 0)
        // Hashes arrays by content to match equals, so equal objects share a hash; a null field
        // adds 0 before the next multiplication by 31.
        result = 31 * result + (difficulties?.contentHashCode() ?: 0)
        result = 31 * result + (objective?.hashCode() ?: 0)
        result = 31 * result + (themes?.contentHashCode() ?: 0)
        result = 31 * result + (targetAudience?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // contentToString prints the array elements, or "null" when the array is null.
        return "RaltatorInformation(__typename=$typeName, category=$category, difficulty=$difficulty, difficulties=${difficulties.contentToString()}, objective=$objective, themes=${themes.contentToString()}, targetAudience=$targetAudience)"
    }
}
