/*
 * Shows the about page as a full-screen dialog. onCreate gets both view models from this
 * fragment's own ViewModelProvider and gives the about repository a navigator. onCreateView then
 * inflates the binding, hands it those view models, and wires the close button, list adapter and
 * spacing. onViewCreated ties the repository to the view lifecycle through a resume observer.
 * Repeated taps on the version title turn on the settings page's environment switcher.
 */
package com.tv5.android.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import about.AboutPageLinkAdapter
import about.AboutViewModel
import app.analytics2.ViewModelResumeObserver
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R
import app.core.AppComponentHolder
import app.core.AppNavigator
import app.di.viewFactory
import app.core.AppViewModel
import app.layout.Direction
import app.layout.LayoutConfiguration
import app.layout.OffsetItemDecoration
import app.layout.OffsetStrategy
import app.ui.binding2.BannerListBinding2

class AboutPageDialogFragment : DialogFragment() {

    /**
     * Built on first use in onCreateView. It stays null when there is no context, and in that case
     * no spacing is added.
     */
    private val itemDecoration by lazy { buildItemDecoration() }

    /**
     * Tap state for onVersionTapped. lastTapTimeMillis marks the start of the current window, and
     * zero means no window has started yet.
     */
    private var tapCount = 0
    private var lastTapTimeMillis : Long = 0

    private lateinit var androidAppViewModel: AppViewModel
    private lateinit var androidAboutPageViewModel: AboutViewModel

    private fun buildItemDecoration(): OffsetItemDecoration? {
        val padding = context?.resources?.getDimensionPixelSize(R.dimen.login_page_padding) ?: return null
        return OffsetItemDecoration(padding, LayoutConfiguration(Direction.RIGHT_LEFT, OffsetStrategy.APPLY_ALL))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.LoginFullScreenDialog)
        androidAppViewModel = ViewModelProvider(this).get(AppViewModel::class.java)
        androidAboutPageViewModel = ViewModelProvider(this).get(AboutViewModel::class.java)
        // Gives the repository a navigator bound to the host activity and this fragment, before
        // any view exists.
        androidAboutPageViewModel.repository.navigationDelegate.setDelegate(AppNavigator(requireActivity(), this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a parent, because the dialog attaches the returned root itself.
        val binding = DataBindingUtil.inflate<BannerListBinding2>(inflater, R.layout.dialog_about_page, null, false)
        // Lets LiveData in the layout follow the view lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setPresenter(LifecycleOwnerWrapper(viewLifecycleOwner))
        binding.setListState(androidAboutPageViewModel)
        binding.setItem(androidAppViewModel.getSession())
        binding.closeButton.setOnClickListener { onCloseClicked(it) }
        itemDecoration?.let { binding.recyclerView.addItemDecoration(it) }
        binding.recyclerView.adapter = AboutPageLinkAdapter(viewLifecycleOwner)
        binding.infoView.itemTitle.isClickable = true
        binding.infoView.itemTitle.setOnClickListener { onVersionTapped(it) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(ViewModelResumeObserver(androidAboutPageViewModel.repository))
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    // Ten taps within five seconds of the first one unlock the developer settings.
    private fun onVersionTapped(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // The window counts from its first tap, because lastTapTimeMillis changes only when a new
        // window starts. For example, taps at 0, 500, and so on up to 4500 ms reach ten, while a
        // tap at 5200 ms starts over at one.
        if(lastTapTimeMillis == 0.toLong() || currentTimeMillis - lastTapTimeMillis > FIVE_SECONDS) {
            lastTapTimeMillis = currentTimeMillis
            tapCount = 1
        } else {
            tapCount++
        }
        // Each further tap inside the window unlocks again.
        if(tapCount >= 10) {
            AppComponentHolder.component.viewFactory.createSettingsPage().enableEnvironmentSwitcher()
        }
    }
}

private const val FIVE_SECONDS = 5000
