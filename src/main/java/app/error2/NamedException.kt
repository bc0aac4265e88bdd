/*
 * Wraps a name string as a NamedValue with no members of its own.
 */
package app.error2

import naming.NamedValue

class NamedException(name: String) : NamedValue(name)
