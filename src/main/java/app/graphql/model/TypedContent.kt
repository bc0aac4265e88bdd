/*
 * Extends NamedValue with a fixed typename string stored alongside the name.
 */
package app.graphql.model

import naming.NamedValue

class TypedContent(
    name: String,
    val typename: String
) : NamedValue(name)
