/*
 * Shows the TV search screen by inflating activity_tv_search; the activity holds no other state or
 * logic.
 */
package com.tv5.android.tv.search

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import ca.tv5.video.R

class SearchTvActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_tv_search)
    }
}
