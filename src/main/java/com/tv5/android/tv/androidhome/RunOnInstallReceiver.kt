/*
 * Responds to the TvContract.ACTION_INITIALIZE_PROGRAMS broadcast by enqueuing one promoted
 * channel sync, and ignores any other action. This receiver never starts the Watch Next
 * synchronizer.
 */
package com.tv5.android.tv.androidhome

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.tv.TvContract
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

class RunOnInstallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            TvContract.ACTION_INITIALIZE_PROGRAMS -> {
                WorkManager.getInstance(context).enqueue(
                        OneTimeWorkRequest.Builder(AndroidTvPromotedChannelSynchronizer::class.java).build()
                )
            }
        }
    }
}
