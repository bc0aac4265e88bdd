package com.tv5.common.models

import kotlinx.serialization.Serializable

/**
 * Abstract, so decoding is polymorphic and needs registered concrete subclasses.
 */
@Serializable
abstract class GraphQLObject {
    /**
     * Each subclass supplies this value, or __typename, and decides whether it is serialized.
     */
    open val typeName: String get() = __typename

    open val __typename: String get() = typeName
}
