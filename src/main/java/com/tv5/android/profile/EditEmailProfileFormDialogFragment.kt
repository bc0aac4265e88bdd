/*
 * Shows a full-screen dialog for editing the profile email. onCreate builds a LoginPresenter
 * around this fragment's email form state and makes it the delegate of that state's emailUpdater.
 * onCreateView binds the same form state and the activity-scoped AppViewModel into the layout. On
 * success, SaveAndDismissAction asks the activity's SettingsModel to update the user and then
 * closes the dialog.
 */
package com.tv5.android.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.account.ui.EmailViewModel
import app.account.ui.SettingsModel
import app.account.ui.ScrollAlphaAnimations.animateAlphaWhenScrolled
import app.core.AppViewModel
import app.ui.binding2.FormBinding2
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R
import login.LoginPresenter

class EditEmailProfileFormDialogFragment : DialogFragment() {

    private val profileViewModel: AppViewModel by activityViewModels()
    private val emailViewModel: EmailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it has to run here in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LoginFullScreenDialog)

        val presenter = LoginPresenter(
            emailViewModel.getFormState(),
            this,
            SaveAndDismissAction(),
            IgnoreThrowableHandler
        )
        // Because this runs in onCreate, the delegate is set once per fragment instance rather
        // than each time the view is recreated.
        emailViewModel.getFormState().emailUpdater.setDelegate(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FormBinding2>(
            inflater,
            R.layout.dialog_edit_email_profile,
            container,
            false
        )
        // Ties the binding's observers to the view's lifecycle, not the fragment's, so they stop
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = LifecycleOwnerWrapper(viewLifecycleOwner)
        binding.formState = emailViewModel.getFormState()
        binding.presenter = profileViewModel
        binding.scrollview.animateAlphaWhenScrolled(binding.backBackground)
        binding.backButton.setOnClickListener { onBackClicked() }
        return binding.root
    }

    /**
     * Handles a click on the back button.
     */
    private fun onBackClicked() {
        dismiss()
    }

    // Errors reported by the presenter are ignored.
    private object IgnoreThrowableHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
        }
    }

    private inner class SaveAndDismissAction : () -> Unit {
        override fun invoke() {
            // Fetched with the activity as owner, so this instance is shared across the activity;
            // requireActivity throws if the fragment is detached.
            val settingsModel = ViewModelProvider(requireActivity())[SettingsModel::class.java]
            settingsModel.updateUser()
            dismiss()
        }
    }
}
