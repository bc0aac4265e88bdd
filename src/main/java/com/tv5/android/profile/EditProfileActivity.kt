/*
 * Sets up the edit-profile screen: it inflates the activity_edit_profile layout with data binding,
 * gives the binding the activity-scoped AppViewModel, a lifecycle owner and a
 * LifecycleOwnerWrapper presenter, and then looks up the navigation host.
 */
package com.tv5.android.profile

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.findNavController
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R
import app.core.AppViewModel
import app.ui.binding2.BannerBinding

class EditProfileActivity : AppCompatActivity() {
    private val viewModel: AppViewModel by viewModels()
    private lateinit var navController: NavController
    lateinit var binding: BannerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData used in binding expressions would not refresh the
        // views.
        binding.lifecycleOwner = this
        binding.presenter = LifecycleOwnerWrapper(this)


        // This must come after setContentView, because the nav_host_fragment view only exists once
        // the layout is inflated.
        navController = findNavController(R.id.nav_host_fragment)


    }
}
