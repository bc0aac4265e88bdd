/*
 * Builds the profile screen by inflating fragment_profile, binding it to the activity-wide app
 * model and a profile model held by this fragment, and filling its item list with a BlockAdapter.
 * The profile model's terms model receives two navigator delegates. The login delegate is set once
 * in onCreate and is tied to the fragment. The navigation delegate, together with a resume
 * observer, is installed in onViewCreated and tied to the view. Each view teardown clears the
 * terms model. The menu button opens profile editing, and the back button navigates to the about
 * page.
 */
package com.tv5.android.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.account.ui.EditProfileLauncher.startEditProfile
import app.account.ui.TermsRefusalConfirmationViewModel
import app.analytics2.ViewModelResumeObserver
import app.blocks2.BlockAdapter
import app.core.AppNavigator
import app.core.AppViewModel
import app.ui.binding2.DetailHeaderBinding
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R

/**
 * Profile screen.
 */
class ProfileFragment : Fragment() {

    private val accountViewModel by activityViewModels<AppViewModel>()

    private val profileViewModel by viewModels<TermsRefusalConfirmationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The delegate is tied to the fragment itself, not its view, so it survives view
        // recreation while this fragment stays in the back stack.
        profileViewModel.termsModel().loginListener().setDelegate(AppNavigator(requireActivity(), this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DetailHeaderBinding>(inflater, R.layout.fragment_profile, container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.userModel = LifecycleOwnerWrapper(viewLifecycleOwner)
        binding.pageModel = accountViewModel
        binding.listingModel = profileViewModel
        binding.menuButton.setOnClickListener{ onLogoutClick(it) }
        // A new adapter is created for each view, and each one holds that view's lifecycle owner.
        binding.itemList.adapter = BlockAdapter(viewLifecycleOwner)
        binding.backButton.setOnClickListener{ onAboutClick(it) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This can run many times for one fragment instance. The next onViewCreated installs a
        // fresh navigation delegate and observer on the same terms model.
        profileViewModel.termsModel().clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each view has its own lifecycle, so there is one observer per view, and it stops with
        // that view.
        viewLifecycleOwner.lifecycle.addObserver(ViewModelResumeObserver(profileViewModel.termsModel()))
        // The delegate is tied to the view's lifecycle owner, unlike the login delegate set in
        // onCreate.
        profileViewModel.termsModel().navigationListener().setDelegate(AppNavigator(requireActivity(), viewLifecycleOwner))
    }

    private fun onLogoutClick(view: View) {
        // The call is skipped when the fragment is not attached to an activity. startEditProfile
        // runs on the activity as its receiver.
        activity?.run {
            startEditProfile()
        }
    }

    private fun onAboutClick(view: View) {
        findNavController().navigate(R.id.action_about_page)
    }
}
