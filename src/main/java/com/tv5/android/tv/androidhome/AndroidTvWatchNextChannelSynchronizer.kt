/*
 * Worker that replaces the app's Watch Next entries with the user's continue-watching list. doWork
 * subscribes to authentication info. For each distinct non-blank token, it fetches the list,
 * deletes every Watch Next row the query returns, and then adds each returned product. A
 * process-wide scope held in the companion lets each run cancel the previous run's subscription.
 */
package com.tv5.android.tv.androidhome

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import cancellation.CancellableScope
import com.google.gson.GsonBuilder
import com.tv5.mobile.AppConfig
import com.tv5.mobile.AppServices
import deferred.distinctUntilChanged
import deferred.subscribeCancellable
import app.caldenia.hasLeanback
import app.caldenia.isFireTv
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.atomic.AtomicReference
import tvprovider.TvContentPublisher
import tvprovider.TvContractUtils
import tvprovider.WatchNextProgram

class AndroidTvWatchNextChannelSynchronizer(private val context: Context, params: WorkerParameters) : Worker(context, params) {

    private val watchNextContentApi = Retrofit.Builder()
            .baseUrl(AppConfig.environment.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build().create(WatchNextContentApi::class.java)


    /**
     * Failures are caught per product, so one product that cannot be built or published does not
     * stop the rest from being added.
     */
    private fun addToWatchNextPrograms(product: AndroidHomeProduct) {

        try {

            Log.d(TAG, "Adding program to watch next row: ${product.identifier}")
            val program = AndroidTvChannelHelper.createWatchNextProgram(product, context)
            TvContentPublisher(context).addWatchNextProgram(program)

        }
        catch (ex: Exception) {
            Log.e(TAG, "Error occured adding ${product.identifier} to watch next programs")
        }

    }


    /**
     * Reads every row the Watch Next query returns. If an IllegalArgumentException is thrown, it
     * returns the rows read before that point.
     */
    private fun getWatchNextPrograms(): List<WatchNextProgram> {


        val watchNextPrograms = ArrayList<WatchNextProgram>()

        try {

            val cursor = context.contentResolver.query(TvContractUtils.WatchNext.CONTENT_URI, WatchNextProgram.PROJECTION, null, null, null)

            cursor?.let {

                // moveToFirst is false for an empty cursor, so no rows are read.
                if (it.moveToFirst()) {
                    do {
                        val program = WatchNextProgram.fromCursor(it)
                        watchNextPrograms.add(program)
                    } while (it.moveToNext())
                }

                it.close()
            }

        } catch (ex: IllegalArgumentException) {
            Log.e(TAG, "Error retrieving Watch Next programs", ex)
        }

        return watchNextPrograms

    }

    private fun removeFromWatchNext(program: WatchNextProgram) {
        val uri = TvContractUtils.buildWatchNextUri(program.id)
        context.contentResolver.delete(uri, null, null)
    }

    /**
     * Rows are deleted one at a time by their id.
     */
    private fun removePreviousWatchNextPrograms() {

        val existingWatchNextPrograms = getWatchNextPrograms()

        existingWatchNextPrograms.forEach {
            removeFromWatchNext(it)
        }

    }

    override fun doWork(): Result {

        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    context.hasLeanback && !context.isFireTv) {

                // doWork returns right after subscribing and the fetch runs in this callback, so
                // its errors never change the Result. distinctUntilChanged prevents a refetch when
                // the same auth info is emitted again.
                // The previous run's subscription is cancelled, so only this run fetches.
                val scope = CancellableScope()
                runScope.getAndSet(scope)?.cancel()
                AppServices.authenticationInfo.authenticationInfo().distinctUntilChanged().subscribeCancellable(scope) { authInfo ->

                    try {

                        // A blank token skips the fetch, which leaves the existing entries
                        // untouched.
                        if  (!authInfo.token.isBlank()) {

                            val response = watchNextContentApi.getWatchNextProducts(authInfo.token).execute()
                            if (response.isSuccessful) {

                                // Removal happens only after a successful response, so a failed
                                // request keeps the previous row; a null body or null items
                                // empties the row.
                                removePreviousWatchNextPrograms()

                                val channel = response.body()
                                channel?.items?.forEach {
                                    addToWatchNextPrograms(it)
                                }
                            }

                        }

                    } catch (ex: Exception) {
                        Log.e(TAG, "Error occured in channel synchronizer : ", ex)
                    }


                }

            }

            return Result.success()

        } catch (e: Exception) {
            Log.e(TAG, "Error occured in channel synchronizer : ", e)
            return Result.failure()
        }
    }

    companion object {
        const val TAG = "WatchNextSynchronizer"
        /**
         * Held in the companion so the previous run's scope survives the worker instance and can
         * be cancelled by the next run.
         */
        private val runScope = AtomicReference<CancellableScope?>()
    }

}
