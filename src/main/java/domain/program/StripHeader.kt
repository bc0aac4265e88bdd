/*
 * Names a strip header style by wrapping a string in NamedValue.
 */
package domain.program

import naming.NamedValue

class StripHeader(name: String) : NamedValue(name)
