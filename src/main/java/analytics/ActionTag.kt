/*
 * Pairs a name, passed to NamedValue, with a click name.
 */
package analytics

import naming.NamedValue

class ActionTag(name: String, val clickName: String) : NamedValue(name)
