package app.graphql

import kotlinx.serialization.KSerializer

/**
 * A GraphQL operation sent to the content backend: its text, its variables, and the serializer
 * that decodes the whole reply ({ "data": ... }) into the app's models. Subclasses give the text
 * either as queryText or through getQuery().
 */
abstract class BaseQuery<T>(val serializer: KSerializer<T>) {

    open val queryText: String
        get() = getQuery()

    open fun getQuery(): String = queryText

    /**
     * Sent as the request's "variables"; each key must match a variable the text declares.
     */
    open fun getVariables(): Map<String, Any?> = emptyMap()
}
