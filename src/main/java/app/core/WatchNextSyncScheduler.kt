/*
 * Schedules a one-off WorkManager job that runs AndroidTvWatchNextChannelSynchronizer after five
 * seconds, only when hasLeanback is true; on other devices scheduleSync does nothing.
 */
package app.core

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.caldenia.hasLeanback
import com.tv5.android.tv.androidhome.AndroidTvWatchNextChannelSynchronizer
import java.util.concurrent.TimeUnit
import storage.Scheduler

class WatchNextSyncScheduler(private val context: Context) : Scheduler {
    override fun scheduleSync() {
        // Each call enqueues a new, non-unique request, so repeated calls can queue several syncs.
        if (context.hasLeanback) {
            // hook to worker
            WorkManager.getInstance(context).enqueue(
                OneTimeWorkRequest.Builder(AndroidTvWatchNextChannelSynchronizer::class.java)
                    .setInitialDelay(5, TimeUnit.SECONDS).build()
            )
        }
    }
}
