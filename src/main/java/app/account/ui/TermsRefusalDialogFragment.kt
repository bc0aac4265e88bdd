/*
 * Shows a dialog bound to a confirmation state that other code keeps in an activity-scoped holder
 * under the dialog ID argument. onCreate has to run first: it builds a fragment-scoped
 * TermsViewModel and looks up that state. onCreateView then reads both to make a LoginPresenter
 * the terms navigator's delegate and to bind the two buttons.
 */
package app.account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.core.AppNavigator
import app.core.startMainActivityForDisconnect
import app.caldenia.ConfirmationViewModelHolder
import app.navigation.TermsNavigationInfo
import app.ui.binding2.DialogActionsBinding
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R
import login.LoginPresenter
import ui.contextmenu.ConfirmationDialogState

class TermsRefusalDialogFragment : DialogFragment() {

    private lateinit var binding: DialogActionsBinding
    private lateinit var androidTermsViewModel: TermsViewModel
    private lateinit var confirmationDialogViewModel: ConfirmationDialogState
    private lateinit var lifecycleHelper: AppNavigator

    /**
     * This is lazy because requireActivity only works once the fragment is attached, and the first
     * read happens in onCreate.
     */
    private val viewModelFactory by lazy {
        TermsViewModelFactory(
            requireActivity().application,
            TermsNavigationInfo(false)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        androidTermsViewModel = ViewModelProvider(this, viewModelFactory).get(TermsViewModel::class.java)

        // Holders are shared per dialog ID through the activity's ViewModelStore, so whoever
        // filled the holder under that key and this fragment see the same state; with no ID the
        // field stays unset.
        val dialogId = arguments?.getString("EXTRA_META_DIALOG_ID")
        if (dialogId != null) {
            confirmationDialogViewModel =
                ViewModelProvider(requireActivity()).get(dialogId, ConfirmationViewModelHolder::class.java)
                    .confirmationDialogViewModel
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        lifecycleHelper = AppNavigator(requireActivity(), viewLifecycleOwner)

        // The trailing lambda restarts into the main activity through
        // startMainActivityForDisconnect, and the two private no-op objects fill the remaining
        // callbacks.
        val loginDelegate = LoginPresenter(androidTermsViewModel.terms, this, EmptyAction, ErrorIgnoringAction) {
            requireActivity().startMainActivityForDisconnect(true)
        }
        // The presenter stays the delegate until TermsViewModel.onCleared replaces it with
        // EmptyAccountListener.
        androidTermsViewModel.terms.navigator.setDelegate(loginDelegate)

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_terms_refusal_logout_confirmation, container, false)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            setLifecycleOwner(LifecycleOwnerWrapper(viewLifecycleOwner))
            setDialogState(confirmationDialogViewModel)

            secondaryButton.setOnClickListener { onCloseClicked(it) }

            primaryButton.setOnClickListener { onLogoutClicked(loginDelegate, it) }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tearing down the view also closes the dialog, and the state-loss variant does not throw
        // if the fragment's state has already been saved.
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // The window exists by this point, so its size can be set here, shrinking it from the
        // full-screen style to the size of its content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onLogoutClicked(loginDelegate: LoginPresenter, view: View) {

        loginDelegate.sendVerification()

    }

    private object EmptyAction : Function0<Unit> {
        override fun invoke() {
            // Does nothing on action
        }
    }

    private object ErrorIgnoringAction : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {
            // Does nothing on error
        }
    }
}
