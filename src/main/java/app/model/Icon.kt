/*
 * Wraps an icon name as a NamedValue; IconSelector holds up to four of these.
 */
package app.model

import naming.NamedValue

class Icon(name: String) : NamedValue(name)
