/*
 * Subclass of NamedValue that adds no fields or behaviour of its own.
 */
package app.product

import naming.NamedValue

class FallbackNameTag(name: String) : NamedValue(name)
