/*
 * Converts a VideoInfo into Cast MediaInfo, and builds an origin bundle for favorite actions. The
 * extension first gathers TV-show metadata from whichever optional fields are non-null. It then
 * wraps that metadata with the stream URL, an optional VMAP ad request, a buffered stream type and
 * an HLS content type. The origin helper returns a bundle only when its argument is a
 * FavoriteButton.
 */
package app.core

import android.net.Uri
import android.os.Bundle
import ca.tv5.video.R
import app.videoinfo.VideoInfo
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.VastAdsRequest
import com.google.android.gms.common.images.WebImage
import com.tv5.android.ui.FavoriteButton

/**
 * Extension that creates [MediaInfo] using current video's metadata information
 * */
fun VideoInfo.toMediaInfo(): MediaInfo {
    // Null fields are skipped rather than stored, so only keys that carry values are present. The
    // portrait image is added before the landscape one, which places it first in the image list.
    val mediaMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW)
        .apply {
            portraitImageUrl?.let { imageUrl -> addImage(WebImage(Uri.parse(imageUrl))) }
            landscapeImageUrl?.let { imageUrl -> addImage(WebImage(Uri.parse(imageUrl))) }
            title?.let { value ->
                putString(
                    MediaMetadata.KEY_TITLE,
                    value
                )
            }
            subtitle?.let { value ->
                putString(
                    MediaMetadata.KEY_SUBTITLE,
                    value
                )
            }
            seriesTitle?.let { value ->
                putString(
                    MediaMetadata.KEY_SERIES_TITLE,
                    value
                )
            }
            season?.let { value ->
                putInt(
                    MediaMetadata.KEY_SEASON_NUMBER,
                    value
                )
            }
            episode?.let { value ->
                putInt(
                    MediaMetadata.KEY_EPISODE_NUMBER,
                    value
                )
            }
        }

    // A null videoUrl becomes an empty content ID rather than failing here.
    return with(MediaInfo.Builder(videoUrl.orEmpty())) {
        // Inside apply, this is the ad URL string, which is passed as the VAST ad tag.
        adsUrl?.apply {
            setVmapAdsRequest(
                VastAdsRequest.Builder()
                    .setAdTagUrl(this)
                    .build()
            )
        }
        setMetadata(mediaMetadata)
        setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
        setContentType("application/x-mpegURL")
        build()
    }
}

fun favoriteOriginBundle(o: Any?): Bundle? = buildOriginBundle(o)

/**
 * Any other argument, including null, yields null.
 */
private fun buildOriginBundle(o: Any?): Bundle? =
    if (o is FavoriteButton) {
        Bundle().apply {
            putInt("ORIGIN_KEY", R.id.origin_user_action_favorite)
        }
    } else {
        null
    }
