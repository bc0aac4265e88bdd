/*
 * Immutable holder for a video's URLs, images, titles, episode position and viewed progress.
 */
package app.videoinfo

data class VideoInfo(
    val videoUrl: String?,
    val adsUrl: String?,
    val portraitImageUrl: String?,
    val landscapeImageUrl: String?,
    val title: String?,
    val subtitle: String?,
    val seriesTitle: String?,
    val season: Int?,
    val episode: Int?,
    val viewedProgress: Int
)
