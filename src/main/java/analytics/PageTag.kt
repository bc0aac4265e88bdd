/*
 * Pairs a name with a page name that Java callers may omit.
 */
package analytics

import naming.NamedValue

class PageTag @JvmOverloads constructor(name: String, val pageName: String = "") : NamedValue(name)
