/*
 * Shows a full-screen dialog that hosts a settings form and wires that form's callbacks to
 * navigation. In onCreate, the form's navigator is handed to a LoginPresenter and its navigation
 * to a DialogActionHandler, before any view exists. onCreateView then binds the page-scoped
 * SettingsModel and the activity-scoped AppViewModel, and onViewCreated attaches a resume observer
 * to the form. Both the close button and a cancel finish the host activity instead of only
 * dismissing the dialog.
 */
package com.tv5.android.profile

import app.account.ui.ScrollAlphaAnimations.animateAlphaWhenScrolled
import app.account.ui.SettingsModel
import app.analytics2.ViewModelResumeObserver
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R
import app.core.AppNavigator
import app.core.AppViewModel
import app.core.startMainActivityForDisconnect
import login.LoginPresenter
import app.ui.binding2.AuthFormBinding

class EditProfilePageDialogFragment : DialogFragment() {
    // Scoped to the host activity, so its data is shared with it
    private val sharedViewModel: AppViewModel by activityViewModels()

    /**
     * Scoped to this fragment, so other screens do not see this form state.
     */
    private val pageViewModel: SettingsModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate because the style has to be in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.LoginFullScreenDialog)
        val hostActivity = requireActivity()

        // Actions
        val actionHandler = DialogActionHandler(this@EditProfilePageDialogFragment, hostActivity)
        // Only the trailing callback does anything: it calls startMainActivityForDisconnect(true);
        // the other two are empty.
        val loginPresenter = LoginPresenter(pageViewModel.form, this@EditProfilePageDialogFragment, {

        }, {
        }) {
            requireActivity().startMainActivityForDisconnect(true)
        }
        pageViewModel.form.navigator.setDelegate(loginPresenter)
        pageViewModel.form.navigation.setDelegate(actionHandler)
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding = DataBindingUtil.inflate<AuthFormBinding>(
                inflater, R.layout.dialog_edit_profile, container, false).apply {
            // The view lifecycle is used, so bindings stop when the view is destroyed even if the
            // fragment stays alive.
            lifecycleOwner = viewLifecycleOwner
            userModel = LifecycleOwnerWrapper(viewLifecycleOwner)
            settingsModel = pageViewModel
            pageModel = sharedViewModel
            scrollview.animateAlphaWhenScrolled(closeBackground)
            closeButton.setOnClickListener {
                onCloseClicked(this@EditProfilePageDialogFragment, it)
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so a new observer is added each time the view is recreated.
        viewLifecycleOwner.lifecycle.addObserver(ViewModelResumeObserver(pageViewModel.form))
    }

    // Finish the host activity when the close button is clicked.
    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") dialog: DialogFragment, view: View) {
        requireActivity().finish()
    }

    /**
     * Back presses and outside taps end the same way as the close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        requireActivity().finish()
    }

    /**
     * A null activity throws NullPointerException here; onCreate passes requireActivity(), so it
     * is non-null.
     */
    class DialogActionHandler(private val fragment: DialogFragment, activity: FragmentActivity?) : AppNavigator(activity!!, fragment) {

        /**
         * A successful form result moves on through the action_edit_password_profile navigation
         * action.
         */
        override fun onSuccess(value: Any?) {
            fragment.findNavController().navigate(R.id.action_edit_password_profile)
        }

        override fun onFailure(value: Any?) {
            fragment.findNavController().navigate(R.id.action_edit_email_profile)
        }
    }

}
