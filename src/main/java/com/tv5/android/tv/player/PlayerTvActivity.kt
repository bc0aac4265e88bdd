/*
 * Hosts the video player on TV. It hands the launching intent's extras to a PlayerFragment
 * unchanged and keeps the screen on while the window is shown. A new intent replaces the fragment
 * with one built from its extras.
 */
package com.tv5.android.tv.player

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import ca.tv5.video.R
import app.player.ui.PlayerFragment

class PlayerTvActivity : FragmentActivity() {

    private fun createPlayerFragment(intent: Intent) =
        PlayerFragment().apply {
            // These are null when the intent has no extras.
            arguments = intent.extras
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_player)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        supportFragmentManager.beginTransaction()
            .replace(R.id.activity_tv_player, createPlayerFragment(intent))
            .commit()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        supportFragmentManager.beginTransaction()
            .replace(R.id.activity_tv_player, createPlayerFragment(intent))
            .commit()
        setIntent(intent)
    }
}
