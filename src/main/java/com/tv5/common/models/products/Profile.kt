/*
 * Abstract serializable GraphQL base whose subclasses must supply id, title and summary.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.Serializable

@Serializable
abstract class Profile : GraphQLObject() {
    abstract val id: String
    abstract val title: String
    abstract val summary: String
}
