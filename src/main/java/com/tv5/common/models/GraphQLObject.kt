package com.tv5.common.models

import kotlinx.serialization.Serializable

/**
 * Abstract, so decoding is polymorphic and needs registered concrete subclasses.
 */
@Serializable
abstract class GraphQLObject {
    /**
     * Each subclass supplies this value and decides whether it is serialized.
     */
    abstract val typeName: String
}
