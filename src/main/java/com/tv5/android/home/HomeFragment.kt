/*
 * Shows the home screen as a data-bound block list and shows or hides a terms dialog according to
 * the terms repository's pop-up state. onCreateView inflates the layout and binds both view models
 * and a BlockAdapter. onViewCreated then collects the pop-up state for the view's lifetime and
 * hands the repository a navigator. onResume asks the repository to reload, so the state is
 * refreshed each time the screen returns.
 */
package com.tv5.android.home

import app.account.ui.TermsDialogFragment
import app.analytics2.ViewModelResumeObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import binding.LifecycleOwnerWrapper
import app.blocks2.BlockAdapter
import ca.tv5.video.R
import app.core.AppNavigator
import app.core.AppViewModel
import kotlinx.datetime.Instant as Timestamp
import deferred.observeFlow
import home.TermsDisplayState
import home.HomeViewModel
import app.ui.binding2.BannerListBinding3

class HomeFragment : Fragment() {

    private var termsDialog: TermsDialogFragment? = null
    /**
     * Scoped to the activity, so the same instance outlives this fragment, while
     * secondaryViewModel belongs to this fragment alone.
     */
    private val homeViewModel: AppViewModel by activityViewModels()
    private val secondaryViewModel: HomeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // setup view
        val binding = DataBindingUtil.inflate<BannerListBinding3>(
            inflater,
            R.layout.fragment_home,
            container,
            false
        )
        // Tying bindings to the view lifecycle stops their updates once the view is destroyed,
        // even while the fragment itself is kept.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(LifecycleOwnerWrapper(viewLifecycleOwner))
        binding.presenter = homeViewModel
        binding.adapterItem = secondaryViewModel
        binding.recyclerView.adapter =
            BlockAdapter(viewLifecycleOwner)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen re-checks whether the terms must
        // be shown.
        secondaryViewModel.termsRepository.reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycle.addObserver(ViewModelResumeObserver(secondaryViewModel.termsRepository))

        secondaryViewModel.termsRepository.termsPopUpState().observeFlow(
            viewLifecycleOwner
        ) { showTermsPopUp ->
            // the dialog an earlier home showed (the home is created again when it comes back) counts as this one's
            termsDialog = termsDialog ?: getParentFragmentManager().findFragmentByTag("TermsDialogFragment") as? TermsDialogFragment
            if (showTermsPopUp.shouldShowTermsPopUp()) {
                // only create a new dialog when none is currently added
                if (termsDialog == null || !termsDialog!!.isAdded()) {
                    // Accepted only gets here when the terms were modified after acceptance, so
                    // the dialog opens in re-accept mode.
                    val showReaccept = showTermsPopUp is TermsDisplayState.Accepted
                    termsDialog = TermsDialogFragment.newInstance(showReaccept)
                    termsDialog?.show(getParentFragmentManager(), "TermsDialogFragment")
                }
            } else {
                termsDialog?.let {
                    // Dismisses only a dialog that is currently visible.
                    if (it.isVisible()) {
                        it.dismiss()
                    }
                }
            }
        }
        // Set again on each view creation, so the navigator always holds the current activity and
        // view lifecycle.
        secondaryViewModel.termsRepository.navigation().setDelegate(
            AppNavigator(requireActivity(), viewLifecycleOwner)
        )
    }

    /**
     * For Accepted, returns true only when both dates exist and lastModified is strictly later
     * than the acceptance time, cut to whole seconds. For example, acceptance at 100.7 s becomes
     * 100 s, so a change at 100.5 s still counts as later.
     */
    private fun TermsDisplayState.shouldShowTermsPopUp(): Boolean {
        return when (this) {
            is TermsDisplayState.NotAccepted -> true
            // show again when the terms changed after they were accepted
            is TermsDisplayState.Accepted -> termsAcceptedDate != null && lastModified != null && lastModified?.let { lastModified ->
                return lastModified.compareTo(
                    Timestamp.fromEpochSeconds((termsAcceptedDate as com.google.firebase.Timestamp).getSeconds())
                ) == 1
            } ?: false
        }
    }
}
