/*
 * Worker that fetches the promoted product set and mirrors it as the app's own channel row on the
 * Android TV home screen. doWork runs only on API 26+ devices that have leanback and are not Fire
 * TV. It calls the API synchronously and passes the response body to
 * registerOrUpdateDefaultChannel. The id of the published channel is kept in shared preferences,
 * so later runs find the same channel, clear its preview programs, update it and add the new
 * programs.
 */
package com.tv5.android.tv.androidhome

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import ca.tv5.video.R
import com.google.gson.GsonBuilder
import com.tv5.mobile.AppConfig
import app.caldenia.hasLeanback
import app.caldenia.isFireTv
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tvprovider.TvChannel
import tvprovider.TvContentPublisher
import tvprovider.TvContractUtils

class AndroidTvPromotedChannelSynchronizer(private val context: Context, params: WorkerParameters) : Worker(context, params) {

    /**
     * These preferences hold only the default channel id; -1 is read when no id has been stored.
     */
    private val sharedPreferences = context.getSharedPreferences(PROMOTED_CHANNEL_PREFS, MODE_PRIVATE)
    private val promotedContentApi = Retrofit.Builder()
            .baseUrl(AppConfig.environment.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build().create(PromotedContentApi::class.java)


    private fun registerOrUpdateDefaultChannel(channel: AndroidHomeChannel) {

        val defaultChannelId = sharedPreferences.getLong(KEY_DEFAULT_CHANNEL_ID, -1)
        // If the channel list cannot be read, it is treated as empty, which leads to a new channel
        // being published.
        val channelList = try {
            TvContentPublisher(context).channels
        } catch (e: IllegalArgumentException) {
            emptyList<TvChannel>()
        }

        // A stored id that matches no published channel counts as absent, so a new channel is
        // published and the stored id is overwritten.
        val existingChannel = channelList.firstOrNull { it.id == defaultChannelId }
        val builder  = if (existingChannel == null) TvChannel.Builder() else TvChannel.Builder(existingChannel)

        val logoUri = AndroidTvChannelHelper.resourceUri(context.resources, R.drawable.ic_channel_logo)

        // A null or empty title returns before any provider call, so an existing channel and its
        // programs stay as they were.
        if (channel.title.isNullOrEmpty())
            return

        val tvChannel = builder.setDisplayName(channel.title)
                .setAppName(context.getString(R.string.app_name))
                .setAppLinkUri(Uri.parse("tv5unis://chaines/tv5"))
                .setLogo(logoUri)
                .build()


        val channeId = if (existingChannel != null) {
            // Old preview programs are deleted first, so that after addChannelPrograms the row
            // holds this response's items instead of piling up older ones.
            clearChannelPrograms(existingChannel)
            TvContentPublisher(context).updateChannel(existingChannel.id, tvChannel)
            existingChannel.id
        } else {
            try {
                val newChannelId = TvContentPublisher(context).publishChannel(tvChannel)
                // The new id is written synchronously with commit, and browsable is requested only
                // when the channel is first created.
                sharedPreferences.edit().putLong(KEY_DEFAULT_CHANNEL_ID, newChannelId).commit()
                TvContractUtils.requestChannelBrowsable(context, newChannelId)
                newChannelId
            } catch (t: Throwable) {
                Log.d(TAG, "Unable to publish channel", t)
                return
            }
        }

        addChannelPrograms(channel, channeId)
    }

    private fun addChannelPrograms(channel: AndroidHomeChannel, channeId: Long) {

        // Null items leave the channel with no programs.
        channel.items?.forEach {
            val program = AndroidTvChannelHelper.createPreviewProgram(it, channeId, context)
            TvContentPublisher(context).addPreviewProgram(program)
        }

    }

    private fun clearChannelPrograms(channel: TvChannel) {
        val uri = TvContractUtils.buildPreviewProgramsUriForChannel(channel.id)
        context.contentResolver.delete(uri, null, null)
    }

    /**
     * An unsuccessful response or a null body still returns success; only an exception that
     * propagates here yields failure.
     */
    override fun doWork(): Result {

        return try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    context.hasLeanback && !context.isFireTv) {

                val response = promotedContentApi.getPromotedProducts().execute()

                if (response.isSuccessful) {
                    val channel = response.body()
                    if (channel != null)
                        registerOrUpdateDefaultChannel(channel)
                }

            }

            Result.success()

        } catch (e: Exception) {
            Log.d(TAG, "Error occured in channel synchronizer : ", e)
            Result.failure()
        }
    }

    companion object {
        const val TAG = "ChannelSynchronizer"

        const val PROMOTED_CHANNEL_PREFS = "promoted_channel_prefs"
        const val KEY_DEFAULT_CHANNEL_ID = "default_channel_id"
    }

}
