/*
 * Shows a channel page on TV by hosting a ChannelPageBrowseFragment in channel_page_container,
 * built from the slug extra of the launching intent. On creation it points the shared router's
 * navigators at a NavigationHandler for this activity. Each new intent swaps in a fresh fragment
 * for the new slug instead of starting another activity.
 */
package com.tv5.android.tv.channelpage

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.leanback.app.BackgroundManager
import androidx.lifecycle.ViewModelProvider
import ca.tv5.video.R
import channelpage.ChannelPageBrowseFragment
import app.core.AppViewModel
import app.tv.navigation.NavigationHandler

class ChannelPageTvActivity : FragmentActivity() {

    private lateinit var appViewModel: AppViewModel
    private val backgroundManager by lazy { BackgroundManager.getInstance(this) }

    private fun createFragment(intent: Intent) =
        ChannelPageBrowseFragment().apply {
            arguments = Bundle().apply {
                // Only the slug is copied; a missing extra is stored as null.
                putString("EXTRA_SLUG", intent.getStringExtra("EXTRA_SLUG"))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appViewModel = ViewModelProvider(this).get(AppViewModel::class.java)
        appViewModel.router().navigators().setDelegate(NavigationHandler(this))

        setContentView(R.layout.activity_channel_page_tv)

        val intent = intent
        supportFragmentManager.beginTransaction()
            .replace(R.id.channel_page_container, createFragment(intent))
            .commit()

        backgroundManager.attach(window)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Updated before the replace so that later getIntent calls see the new slug.
        setIntent(intent)

        supportFragmentManager.beginTransaction()
            .replace(R.id.channel_page_container, createFragment(intent ?: getIntent()))
            .commit()
    }
}
