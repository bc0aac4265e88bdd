/*
 * A named value for an ad break kind, carrying a private typename string.
 */
package ads.model

import naming.NamedValue

class AdBreakType(name: String, private val typename: String) : NamedValue(name) {

}
