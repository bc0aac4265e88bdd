/*
 * Subclass of NamedValue, forwarding its name and adding nothing else.
 */
package app.product

import naming.NamedValue

class PrimaryNameTag(name: String) : NamedValue(name)
