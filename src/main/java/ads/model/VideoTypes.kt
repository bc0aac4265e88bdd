package ads.model

/**
 * The kinds of video element a product carries, one instance each.
 */
class VideoTypes private constructor() {
    private val restrictedVideo = VideoType("restrictedVideo", "RestrictedVideo")
    private val video = VideoType("video", "Video")
    private val other = VideoType("other", null)

    fun restrictedVideo() = restrictedVideo

    fun video() = video

    fun other() = other

    companion object {
        val instance = VideoTypes()
    }
}
