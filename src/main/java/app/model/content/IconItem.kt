/*
 * Named value with one optional icon, which is null when not given.
 */
package app.model.content

import app.model.Icon
import naming.NamedValue

class IconItem(name: String, val icon: Icon? = null): NamedValue(name)
