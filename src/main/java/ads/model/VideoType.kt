/*
 * A named value for a video kind, with an optional private typename.
 */
package ads.model

import naming.NamedValue

class VideoType(name: String, private val typename: String?) : NamedValue(name) {

}
