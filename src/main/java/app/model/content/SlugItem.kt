/*
 * Named value that holds a slug readable only inside the class.
 */
package app.model.content

import naming.NamedValue

class SlugItem(name: String, private val slug: String): NamedValue(name)
