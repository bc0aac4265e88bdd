/*
 * Subclass of NamedValue that also holds a private content-type string.
 */
package app.product

import naming.NamedValue

class ContentTypedItem(name: String, private val contentType: String) : NamedValue(name)
