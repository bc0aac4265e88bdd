/*
 * Names a strip display theme as a NamedValue.
 */
package app.strip

import naming.NamedValue

class StripTheme(name: String) : NamedValue(name)
