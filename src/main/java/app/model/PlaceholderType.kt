package app.model

import naming.NamedValue

/**
 * Wraps an identity string as a NamedValue, used as a PlaceholderItem's type.
 */
class PlaceholderType(identity: String) : NamedValue(identity)
