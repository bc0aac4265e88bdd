/*
 * Shows the forgot-password form as a full-screen dialog, binding its layout to a form model held
 * by this fragment and an app model shared with the host activity. When the fragment is created, a
 * LoginPresenter is built over the form model's login flow and handed to that flow's navigator as
 * its delegate, so the presenter's success callback reports back on the same flow. The close
 * button dismisses the dialog.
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
import app.account.ui.ForgotPasswordViewModel
import app.account.ui.ScrollAlphaAnimations.animateAlphaWhenScrolled
import app.core.AppViewModel
import login.LoginPresenter
import app.ui.binding2.InputFormBinding
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R

/**
 * Full-screen dialog showing the forgot-password form.
 */
class ForgotPasswordFormDialogFragment : DialogFragment() {

    /**
     * Scoped to this fragment, so the form state lasts as long as the dialog fragment and is not
     * shared with other screens.
     */
    private val forgotPasswordViewModel by viewModels<ForgotPasswordViewModel>()

    /**
     * Scoped to the host activity, so this is the same instance any other fragment of that
     * activity obtains.
     */
    private val accountViewModel by activityViewModels<AppViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // DialogFragment only honours setStyle before its dialog is created, which is why this
        // runs in onCreate and not when the view is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LoginFullScreenDialog)
        val signUpPresenter = LoginPresenter(
            forgotPasswordViewModel.loginFlow(),
            this,
            {
                // Success is reported on this fragment's model, whose banner the form shows.
                forgotPasswordViewModel.loginFlow().onSuccess()
            },
            {
                // errors are ignored here
            }
        )

        // Built once per fragment instance, so the delegate is not replaced when the dialog's view
        // is rebuilt.
        forgotPasswordViewModel.loginFlow().navigator.setDelegate(signUpPresenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: InputFormBinding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_forgot_password, container, false)
        // The view lifecycle owner is used so bound observers stop with the view rather than with
        // the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.handler = LifecycleOwnerWrapper(viewLifecycleOwner)
        binding.formState = forgotPasswordViewModel
        binding.metaInfo = accountViewModel
        // Fades backBackground according to the scroll position of the scrollview.
        binding.scrollview.animateAlphaWhenScrolled(binding.backBackground)
        binding.closeButton.setOnClickListener { onBackClick(it) }
        return binding.root
    }

    /**
     * Dismisses the dialog upon clicking back
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onBackClick(view: View) {
        dismiss()
    }
}
