/*
 * Pairs a name with a click name that Java callers may omit.
 */
package analytics

import naming.NamedValue

class ClickTag @JvmOverloads constructor(name: String, val clickName: String = "") : NamedValue(name)
