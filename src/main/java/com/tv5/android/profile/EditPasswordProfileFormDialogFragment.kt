/*
 * Mirrors the email dialog for changing the password. In onCreate, a LoginPresenter built from
 * this fragment's PasswordViewModel form state becomes the delegate of that state's navigator.
 * onCreateView inflates the password layout and hands the form state and the activity-scoped
 * AppViewModel to the binding. Once the presenter signals success, the activity's SettingsModel
 * updates the user and the dialog closes, while errors reach a handler that does nothing.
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
import app.account.ui.PasswordViewModel
import app.account.ui.SettingsModel
import app.account.ui.ScrollAlphaAnimations.animateAlphaWhenScrolled
import app.core.AppViewModel
import app.ui.binding2.LoginFormBinding
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R
import login.LoginPresenter

class EditPasswordProfileFormDialogFragment : DialogFragment() {

    private val profileViewModel: AppViewModel by activityViewModels()
    /**
     * Fragment-scoped, so the form state lasts as long as this dialog and survives configuration
     * changes, unlike profileViewModel, which belongs to the activity.
     */
    private val passwordViewModel: PasswordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LoginFullScreenDialog)

        val presenter = LoginPresenter(
            passwordViewModel.getFormState(),
            this,
            SaveAndDismissAction(),
            IgnoreThrowableHandler
        )
        passwordViewModel.getFormState().navigator.setDelegate(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToRoot is false because the DialogFragment adds the returned view to its dialog
        // itself.
        val binding = DataBindingUtil.inflate<LoginFormBinding>(
            inflater,
            R.layout.dialog_edit_password_profile,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.itemHandler = LifecycleOwnerWrapper(viewLifecycleOwner)
        binding.actionHandler = passwordViewModel.getFormState()
        binding.formState = profileViewModel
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
            // Resolved at call time rather than held in a field, so the lookup needs the fragment
            // to still be attached to its activity.
            val settingsModel = ViewModelProvider(requireActivity())[SettingsModel::class.java]
            settingsModel.updateUser()
            dismiss()
        }
    }
}
