/*
 * Shows the privacy page on TV by binding a PrivacyViewModel into the activity_tv_privacy layout
 * through data binding, with a lifecycle wrapper for this activity as the presenter. It also
 * registers a resume observer on the view model's repository with the activity lifecycle.
 */
package com.tv5.android.tv.privacypage

import app.analytics2.ViewModelResumeObserver
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R
import app.ui.binding2.TextPairBinding
import app.privacy.PrivacyViewModel

class PrivacyPageTvActivity : FragmentActivity() {

    private lateinit var privacyViewModel: PrivacyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        privacyViewModel = ViewModelProvider(this).get(PrivacyViewModel::class.java)

        with (DataBindingUtil.setContentView<TextPairBinding>(this, R.layout.activity_tv_privacy)) {
            item = privacyViewModel
            presenter = LifecycleOwnerWrapper(this@PrivacyPageTvActivity)
        }
        lifecycle.addObserver(ViewModelResumeObserver(privacyViewModel.repository()))
    }
}
