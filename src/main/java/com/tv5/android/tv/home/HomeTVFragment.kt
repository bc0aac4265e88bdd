/*
 * Builds the Leanback home browse screen for TV: rows come from the view model's menu flow, paired
 * with a second boolean flow, and are followed by a profile row, a privacy row and an app version
 * row. The fragment also loads a screen-sized background image from start to stop, shows or
 * dismisses the terms dialog from the terms flow, and animates the backdrop when the promotional
 * banner row gains or loses selection. The header visibility state is shared between the
 * transition listener and the saved instance state. Key codes go to a D-pad sequence detector, and
 * this fragment is that detector's action handler, which enables the environment switcher.
 */
package com.tv5.android.tv.home

import about.AboutViewModel
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.leanback.app.BackgroundManager
import androidx.leanback.app.BrowseSupportFragment
import androidx.lifecycle.LiveData
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.Row
import androidx.leanback.widget.ListRow
import binding.HeightSize
import binding.WidthSize
import ca.tv5.video.R
import com.google.firebase.Timestamp
import com.squareup.picasso.Picasso
import combine.combinePair
import deferred.Observables
import deferred.observeFlow
import deferred.toLiveData
import home.TermsDisplayState
import app.profile.DpadSequenceDetector
import app.profile.HomeActionHandler
import app.profile.ProfileMenuFactory
import kotlinx.datetime.Instant
import login.AuthHelper
import app.mapping.toPlainText
import com.tv5.mobile.AppServices
import app.tv.navigation.BackgroundManagerTarget
import app.tv.navigation.NavigationHandler
import app.tv.navigation.createRow
import app.analytics2.ViewModelResumeObserver
import app.ui.GridFragmentFactory
import app.promo.ui.AlphaCardPresenter
import app.promo.ui.RowPresenterSelector
import app.channelpage.rows.AdapterListRow
import app.channelpage.rows.SimpleListRow
import app.search2.launchSearch
import strings.Translations
import app.account.ui.TermsDialogFragment
import app.translations.TranslationKeys

/**
 * Handles loading the browse screen.
 */
class HomeTVFragment : BrowseSupportFragment(), HomeActionHandler {

    /**
     * The view model is scoped to this fragment and supplies app services, the environment
     * switcher and the factories for the fixed rows.
     */
    private val homeViewModel by viewModels<ProfileMenuFactory>()
    /**
     * Holds the resolved image stream currently observed, so it can be unobserved when a newer
     * source arrives or when the fragment stops.
     */
    private var backgroundImageFlow: LiveData<*>? = null
    /**
     * Kept so later terms emissions can check whether the dialog is added and dismiss it.
     */
    private var termsDialog: TermsDialogFragment? = null

    /**
     * Starts as true, follows the header transitions, and is written to the saved state so headers
     * are restored after recreation.
     */
    private val isShowingHeaders = Observables.just(true)

    private val aboutViewModel by viewModels<AboutViewModel>()

    /**
     * Lazy because requireContext only works once the fragment is attached; the presenter selector
     * picks a presenter for each row type.
     */
    private val rowsAdapter by lazy {
        ArrayObjectAdapter(RowPresenterSelector(requireContext()))
    }

    /**
     * Acts as the Picasso load target in onStart, and its pending request is cancelled in onStop.
     */
    private val backgroundManager by lazy {
        BackgroundManagerTarget(BackgroundManager.getInstance(requireActivity()))
    }
    /**
     * The full display size in pixels, read once, so the background image is requested at screen
     * resolution.
     */
    private val displayMetrics by lazy {
        DisplayMetrics().also {
            requireActivity().windowManager.defaultDisplay.getMetrics(it)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Turns off Leanback's scaling of the main fragment while the headers are shown.
        enableMainFragmentScaling(false)
        adapter = rowsAdapter

        // Every Row header is drawn with the same alpha card presenter and the home header layout.
        setHeaderPresenterSelector(ClassPresenterSelector().addClassPresenter(
                Row::class.java,
                AlphaCardPresenter(R.layout.item_home_header)))

        val activity = requireActivity()
        this.badgeDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_home_logo)

        // Promotional banner rows and page rows get their main fragment from this factory
        val gridFragmentFactory = GridFragmentFactory()
        getMainFragmentRegistry().registerFragment(AdapterListRow::class.java, gridFragmentFactory)
        getMainFragmentRegistry().registerFragment(ListRow::class.java, gridFragmentFactory)

        setOnSearchClickedListener { _ ->
            activity.launchSearch(activity)
        }

        // The key must match the one written in onSaveInstanceState; on first creation there is no
        // bundle, so the argument is null.
        isShowingHeaders.setValue(savedInstanceState?.getBoolean("IS_SHOWING_HEADERS_KEY"))

        // Keeps isShowingHeaders in step after each headers show or hide animation ends.
        setBrowseTransitionListener(object : BrowseSupportFragment.BrowseTransitionListener() {
            override fun onHeadersTransitionStop(isShowing: Boolean) {
                super.onHeadersTransitionStop(isShowing)
                isShowingHeaders.setValue(isShowing)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Holds back the browse content until startEntranceTransition runs after the first rows
        // arrive.
        prepareEntranceTransition()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.findViewById<View>(R.id.scale_frame)?.setBackgroundResource(R.drawable.home_tv_background)

        // Each emitted pair rebuilds the whole list in this order: menu rows, profile row, privacy
        // row, version row.
        combinePair(homeViewModel.getAppServices().menuRows(),
                homeViewModel.getEnvironmentSwitcher().environmentBlock.isVisible())
                .observeFlow(viewLifecycleOwner) { (menuItems, loggedIn) ->
            if (menuItems != null)
                // With a null diff callback, setItems replaces every row; menu items whose
                // createRow returns null are skipped.
                rowsAdapter.setItems(menuItems.mapNotNull { it.createRow() }, null)
            // Before the menu comes, the rows an earlier emission added are dropped.
            else rowsAdapter.clear()
            // The profile row appears only when the second value is non-null; it gets a logout
            // action and the negation of that value.
            if (loggedIn != null)
                rowsAdapter.add(homeViewModel.createProfileItem(
                        { AuthHelper.logout(requireActivity()) }, !loggedIn))
            rowsAdapter.add(homeViewModel.createPrivacyItem())
            val version = AppServices.userProfile.appVersion.toPlainText()
            rowsAdapter.add(homeViewModel.createAppVersionRow(
                    version,
                    Translations.translate(TranslationKeys.MENU_HOME_VERSION)))
            // Called on every emission, so the entrance transition can start even when the menu is
            // still null.
            startEntranceTransition()
        }

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the current header state under the key that onActivityCreated reads back.
        outState.putBoolean("IS_SHOWING_HEADERS_KEY", isShowingHeaders())
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // Refreshes the app services' data each time the fragment becomes visible.
        homeViewModel.getAppServices().refresh()

        // Loads the background image sized to the screen
        homeViewModel.backgroundImage
                .observe(viewLifecycleOwner) { imageSource ->
                    // Only the latest image source is observed.
                    backgroundImageFlow?.removeObservers(viewLifecycleOwner)
                    // The source is resolved for the display size, for example 1920 by 1080 on a
                    // full HD screen.
                    backgroundImageFlow = imageSource
                            .resolve(WidthSize(displayMetrics.widthPixels),
                                    HeightSize(displayMetrics.heightPixels))
                            .toLiveData().apply {
                                observe(viewLifecycleOwner) { imageFlow ->
                                    imageFlow.url?.let {
                                        Picasso
                                                .get()
                                                .load(it)
                                                .into(backgroundManager)
                                    }
                                }
                            }
                }
    }

    override fun onStop() {
        super.onStop()
        // Observed again from the next start.
        homeViewModel.backgroundImage.removeObservers(viewLifecycleOwner)
        backgroundImageFlow?.removeObservers(viewLifecycleOwner)
        backgroundImageFlow = null
        // Stops a pending load from writing to the background after the fragment is no longer
        // visible.
        Picasso.get().cancelRequest(backgroundManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so it goes away with the view rather than with the fragment.
        viewLifecycleOwner.lifecycle.addObserver(
                ViewModelResumeObserver(homeViewModel.getAppServices()))

        val activity = requireActivity()
        val navigationHandler = NavigationHandler(activity)
        // One handler serves as the navigation delegate for both the app services and the
        // environment switcher.
        homeViewModel.getAppServices().navigation().setDelegate(navigationHandler)
        homeViewModel.getEnvironmentSwitcher().navigationListener().setDelegate(navigationHandler)

        homeViewModel.getAppServices().termsPopUp().observeFlow(viewLifecycleOwner) { showTermsPopUp ->
            val shouldShowTerms = shouldShowTermsPopUp(showTermsPopUp)
            // Counts as showing only when the dialog exists and is still added, so a dismissed
            // dialog lets a new one be shown.
            val isTermsDialogShowing = termsDialog != null && termsDialog?.isAdded() ?: false
            // A new dialog is created only when the terms must show and none is showing; one that
            // is showing is dismissed when they no longer must.
            if (shouldShowTerms) {
                if (!isTermsDialogShowing) {
                    // Only the Accepted state (terms changed since) sets this flag on the dialog.
                    termsDialog = TermsDialogFragment.newInstance(showTermsPopUp is TermsDisplayState.Accepted)
                    termsDialog?.show(getParentFragmentManager(), "TermsDialogFragment")
                }
            } else {
                if (isTermsDialogShowing)
                    termsDialog?.dismiss()
            }
        }

        // Tracks whether the last selection was the banner row; it starts true, so the first move
        // to any other row runs the forward transition once.
        var isShowing = true
        setOnItemViewSelectedListener { _, _, _, item ->
            val titleView = view.findViewById<View>(R.id.scale_frame)
            // Works only when the scale frame background set in onCreateView is a
            // TransitionDrawable; otherwise only the detector toggle below runs.
            val scaleDrawer = titleView.background as? TransitionDrawable
            scaleDrawer?.let {
                // Animates the backdrop when moving into or out of the promotional banners row
                val shouldstartTransition = item is AdapterListRow
                if (shouldstartTransition) {
                    if (!isShowing)
                        scaleDrawer.reverseTransition(500)
                } else {
                    if (isShowing)
                        scaleDrawer.startTransition(500)
                }
                isShowing = shouldstartTransition
            }
            // Key sequences are detected only while a SimpleListRow is selected.
            backgroundController.setEnabled(item is SimpleListRow)
        }
    }

    private fun shouldShowTermsPopUp(showTermsPopUp: TermsDisplayState): Boolean {
        // NotAccepted always displays the pop-up; Accepted is evaluated only when both value and timestamp
        // are present, otherwise the pop-up stays hidden.
        return when (showTermsPopUp) {
            is TermsDisplayState.NotAccepted -> true
            is TermsDisplayState.Accepted ->
                if (showTermsPopUp.termsAcceptedDate == null || showTermsPopUp.lastModified == null) false
                else
                    showTermsPopUp.lastModified?.let {
                        // The acceptance Timestamp is reduced to whole epoch seconds; lastModified
                        // at second 1500 against acceptance at second 1000 gives true, and equal
                        // instants give false.
                        it.compareTo(Instant.fromEpochSeconds((showTermsPopUp.termsAcceptedDate as Timestamp).seconds)) == 1
                    } ?: false
        }
    }

    /**
     * Called as the HomeActionHandler once the detector reports a sequence; it turns on the
     * environment switcher.
     */
    override fun onSequenceDetected() {
        with(homeViewModel.getEnvironmentSwitcher()) {
            enableEnvironmentSwitcher()
        }
    }

    /**
     * Created with this fragment as its handler; the selection listener enables it for
     * SimpleListRow items.
     */
    private val backgroundController = DpadSequenceDetector(this)
    /**
     * Only the key code is passed on to the detector.
     */
    fun handleKeyEvent(keyCode: Int, event: KeyEvent) {
        backgroundController.onKeyPressed(keyCode)
    }

}
