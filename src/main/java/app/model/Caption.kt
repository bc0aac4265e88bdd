/*
 * Wraps a caption name as a NamedValue, passing it to the base constructor.
 */
package app.model

import naming.NamedValue

class Caption(name: String) : NamedValue(name)
