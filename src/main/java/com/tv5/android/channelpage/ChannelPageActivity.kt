/*
 * Shows a channel page for the slug passed in the launching intent. onCreate fetches the shared
 * AppViewModel and a ChannelPageViewModel built by a slug-based factory, then points both at one
 * AppNavigator. It then wires the view models, an item handler and a BlockAdapter into the
 * binding. onDestroy swaps the router's navigator for a no-op so it stops pointing at this
 * activity.
 */
package com.tv5.android.channelpage

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.analytics2.ViewModelResumeObserver
import base.BindingActivity
import binding.LifecycleOwnerWrapper
import app.ui.binding2.ActivityChannelPageBinding
import app.blocks2.BlockAdapter
import app.channelpage.ChannelPageViewModel
import app.channelpage.ChannelPageViewModelFactory
import app.core.AppNavigator
import app.core.AppViewModel
import app.core.NoOpNavigationListener
import app.navigation.ChannelPageNavigationInfo

class ChannelPageActivity : BindingActivity() {
  private lateinit var channelPageViewModel: ChannelPageViewModel
  private lateinit var appViewModel: AppViewModel

  private val slug: String? by lazy {
    intent.getStringExtra(EXTRA_SLUG)
  }

  /**
   * Throws if the intent carries no EXTRA_SLUG, at the moment ViewModelProvider first receives
   * this factory in onCreate.
   */
  private val factory: ChannelPageViewModelFactory by lazy {
    ChannelPageViewModelFactory(
      this.application,
      ChannelPageNavigationInfo(
        slug = slug!!
      )
    )
  }

  private val binding: ActivityChannelPageBinding by lazy {
    ActivityChannelPageBinding.inflate(layoutInflater)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val navigator = AppNavigator(this, this)

    appViewModel =
      ViewModelProvider(this).get(AppViewModel::class.java)

    // The same navigator also serves the channel page's screen below, so both routes lead through
    // this activity.
    appViewModel.router().navigators().setDelegate(navigator)

    channelPageViewModel =
      ViewModelProvider(this, factory).get(ChannelPageViewModel::class.java)

    channelPageViewModel.component.screen.setDelegate(navigator)

    viewBinding.apply {
      setPageState(channelPageViewModel)
      setViewModel(appViewModel)
      setItemHandler(LifecycleOwnerWrapper(this@ChannelPageActivity))
      this.recyclerView.adapter = BlockAdapter(this@ChannelPageActivity)
    }

    lifecycle.addObserver(ViewModelResumeObserver(channelPageViewModel.component))
  }

  override fun onDestroy() {
    // Runs before super so the view model, which can outlive this activity across configuration
    // changes, no longer routes through it.
    appViewModel.router().navigators().setDelegate(NoOpNavigationListener)
    super.onDestroy()
  }

  override val viewBinding: ActivityChannelPageBinding
    get() = binding

  companion object {
    private const val EXTRA_SLUG = "EXTRA_SLUG"
  }
}
