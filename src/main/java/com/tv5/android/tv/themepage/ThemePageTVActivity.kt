/*
 * Hosts the TV theme page. It routes the activity-scoped AppViewModel's navigators to a
 * NavigationHandler, then fills activity_theme_page with a ThemePageFragment whose arguments are
 * the launching intent's extras. Each new intent is stored and swaps in a fresh fragment.
 */
package com.tv5.android.tv.themepage

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import ca.tv5.video.R
import app.core.AppViewModel
import app.tv.navigation.NavigationHandler
import tv.themepage.ThemePageFragment

class ThemePageTVActivity : FragmentActivity() {
    private lateinit var appViewModel: AppViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appViewModel = ViewModelProvider(this).get(AppViewModel::class.java)
        appViewModel.router().navigators().setDelegate(NavigationHandler(this))

        setContentView(R.layout.activity_theme_page_tv)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.activity_theme_page, newThemePageFragment(intent))
            .commit()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.activity_theme_page, newThemePageFragment(intent ?: getIntent()))
            .commit()
    }

    private fun newThemePageFragment(intent: Intent): ThemePageFragment {
        return ThemePageFragment().apply {
            // The whole extras bundle becomes the arguments, so the fragment sees every extra the
            // caller set, or null arguments when the intent carries none.
            setArguments(intent.extras)
        }
    }
}
