/*
 * Named value with optional primary and secondary icons, both null by default.
 */
package app.model.content

import app.model.Icon
import naming.NamedValue

class CompoundItem(name: String, val primary: Icon? = null, val secondary: Icon? = null): NamedValue(name)
