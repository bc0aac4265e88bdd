/*
 * Wraps a style name as a NamedValue; StyledLabel carries one as its style.
 */
package app.model

import naming.NamedValue

class Style(name: String) : NamedValue(name)
