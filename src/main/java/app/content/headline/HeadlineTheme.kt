/*
 * A named headline theme, built on NamedValue with the given name.
 */
package app.content.headline

import naming.NamedValue

class HeadlineTheme(
    name: String,
): NamedValue(name)
