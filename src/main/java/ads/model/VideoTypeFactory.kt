/*
 * Maps a nullable video typename to a VideoType from VideoTypes.instance.
 */
package ads.model

object VideoTypeFactory {

    fun forTypename(typename: String?): VideoType {
        // Null, unmatched or differently cased typenames all give other().
        return if (typename == "RestrictedVideo") VideoTypes.instance.restrictedVideo()
        else if (typename == "Video") VideoTypes.instance.video() else VideoTypes.instance.other()
    }
}
