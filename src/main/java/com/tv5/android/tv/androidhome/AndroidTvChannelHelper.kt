/*
 * Builds the records that the Android TV home screen shows from an AndroidHomeProduct: preview
 * programs for a channel row, and Watch Next programs. Both builders map the shared product fields
 * in the same way and leave a field unset when the product value is null. The Watch Next builder
 * also sets the continue type, the playback position and the engagement type. resourceUri turns a
 * drawable into a URI; it is used here for placeholder art and by the promoted synchronizer for
 * the channel logo.
 */
package com.tv5.android.tv.androidhome

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.media.tv.TvContentRating
import android.media.tv.TvContract
import android.net.Uri
import androidx.annotation.DrawableRes
import ca.tv5.video.R
import engagement.Engagement
import tvprovider.TvProgram
import tvprovider.WatchNextProgram

object AndroidTvChannelHelper {

    const val TV5_SCHEME = "tv5unis://"

    fun createPreviewProgram(product: AndroidHomeProduct, channelId: Long, context: Context): TvProgram {

        val builder = TvProgram.Builder()
                .setChannelId(channelId)

        builder.setContentId(product.identifier)

        product.title?.let {
            builder.setTitle(it)
        }

        builder.setType(product.productType.toProgramType())
        builder.setIntentUri(Uri.parse("$TV5_SCHEME${product.canonicalUrlPath.removePrefix("/")}"))

        // Without a thumbnail URL, the same bundled placeholder drawable is used for both the
        // poster art and the thumbnail.
        if ( product.thumbnailImageUrl == null) {
            val thumbnailUri = resourceUri(context.resources, R.drawable.tv_program_placeholder)
            builder.setPosterArtUri(thumbnailUri)
            builder.setThumbnailUri(thumbnailUri)
        } else {
            builder.setPosterArtUri(Uri.parse(product.thumbnailImageUrl))
            builder.setThumbnailUri(Uri.parse(product.thumbnailImageUrl))
        }

        product.genre?.let {
            builder.setGenre(it)
        }

        product.previewVideoUrl?.let {
            builder.setPreviewVideoUri(Uri.parse(it))
        }

        product.duration?.let{
            // Duration is treated as seconds and scaled to milliseconds, so 90 becomes 90000.
            builder.setDurationMillis((it * 1000).toInt())
        }

        product.shortSummary?.let {
            builder.setShortDescription(it)
        }

        product.episodeCount?.let {
            builder.setEpisodeCount(it.toInt())
        }

        product.rating?.let{
            // Only one rating is published, in the "CA_TV_FR" system under the "com.tv5.android"
            // domain, with the rating string produced by asTv5Rating.
            builder.setContentRatings(arrayOf(TvContentRating.createRating("com.tv5.android", "CA_TV_FR", it.asTv5Rating())))
        }

        return builder.build()

    }

    fun createWatchNextProgram(product: AndroidHomeProduct, context: Context): WatchNextProgram {

        val builder = WatchNextProgram.Builder()

        builder.setContentId(product.identifier)

        product.title?.let {
            builder.setTitle(it)
        }

        builder.setType(product.productType.toProgramType())
        // Every entry built here has the continue type, whatever the product is.
        builder.setWatchNextType(TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE)
        builder.setIntentUri(Uri.parse("$TV5_SCHEME${product.canonicalUrlPath.removePrefix("/")}"))

        if ( product.thumbnailImageUrl == null) {
            val thumbnailUri = resourceUri(context.resources, R.drawable.tv_program_placeholder)
            builder.setPosterArtUri(thumbnailUri)
            builder.setThumbnailUri(thumbnailUri)
        } else {
            builder.setPosterArtUri(Uri.parse(product.thumbnailImageUrl))
            builder.setThumbnailUri(Uri.parse(product.thumbnailImageUrl))
        }

        product.genre?.let {
            builder.setGenre(it)
        }

        product.previewVideoUrl?.let {
            builder.setPreviewVideoUri(Uri.parse(it))
        }

        product.duration?.let{
            builder.setDurationMillis((it * 1000).toInt())
        }

        product.shortSummary?.let {
            builder.setShortDescription(it)
        }

        product.episodeCount?.let {
            builder.setEpisodeCount(it.toInt())
        }

        product.rating?.let{
            builder.setContentRatings(arrayOf(TvContentRating.createRating("com.tv5.android", "CA_TV_FR", it.asTv5Rating())))
        }

        product.lastPlaybackPosition?.let {
            // Playback position is scaled from seconds to milliseconds, the same way as duration,
            // so 42 becomes 42000.
            builder.setLastPlaybackPositionMillis((it * 1000).toInt())
        }

        product.lastEngagement?.let {
            // The engagement string is passed through Engagement.parse, and its value() is what
            // the provider stores.
            builder.setLastEngagementType(Engagement.parse(it).value())
        }

        return builder.build()

    }

    fun resourceUri(resources: Resources, @DrawableRes id: Int): Uri {
        return Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(resources.getResourcePackageName(id))
                .appendPath(resources.getResourceTypeName(id))
                .appendPath(resources.getResourceEntryName(id))
                .build()
    }


}
