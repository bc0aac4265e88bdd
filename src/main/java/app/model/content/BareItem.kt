/*
 * Named value with no data beyond the name passed to NamedValue.
 */
package app.model.content

import naming.NamedValue

class BareItem(name: String): NamedValue(name)
