/*
 * Shows a full-screen login dialog whose view model is built from the fragment arguments, and
 * turns the presenter's outcomes into navigation. onCreate first leaves for the personal space
 * when a user is already signed in outside delete-account mode. It then builds a LoginPresenter
 * with success, error and disconnect callbacks for the presenter's navigator, and a nested
 * AppNavigator for its messenger. onCreateView binds the layout to that presenter and to the
 * activity-scoped AppViewModel, and onViewCreated adds a resume observer on the view lifecycle.
 */
package com.tv5.android.login

import app.analytics2.ViewModelResumeObserver
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.account.ui.ScrollAlphaAnimations.animateAlphaWhenScrolled
import auth2.AuthenticationInfo
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R
import com.google.firebase.auth.FirebaseAuth
import com.tv5.android.ui.FavoriteButton
import com.tv5.mobile.AppServices
import app.core.AppNavigator
import app.core.AppViewModel
import app.core.startMainActivityForDisconnect
import app.ui.binding2.LoginBaseBinding
import deferred.filter
import deferred.toLiveData
import app.caldenia.hideKeyboard
import login.LoginPresenter
import login.LoginViewModel
import login.LoginViewModelFactory
import app.navigation.LoginNavigationInfo
import strings.StringResolver
import app.translations.TranslationKeys

class LoginDialogFragment : DialogFragment() {

    // extract arguments
    private val loginViewModel: LoginViewModel by viewModels<LoginViewModel> {
        LoginViewModelFactory(
            requireActivity().application,
            LoginNavigationInfo(
                this.arguments?.getBoolean("EXTRA_IS_DELETE_ACCOUNT") ?: false,
                this.arguments?.getString("EXTRA_PROVIDER_ID")
            )
        )
    }

    /**
     * Scoped to the host activity, so the layout binds to the same AppViewModel instance that
     * other fragments of that activity get.
     */
    private val authViewModel: AppViewModel by activityViewModels()

    private lateinit var loginDelegate: LoginPresenter

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // loginDelegate is lateinit and assigned in onCreate, so a result arriving before onCreate
        // would throw here.
        loginDelegate.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The redirect is skipped in delete-account mode, where a signed-in user must log in
        // again; setup below still runs even after dismiss.
        if (this.arguments?.getBoolean("EXTRA_IS_DELETE_ACCOUNT") != true && FirebaseAuth.getInstance().currentUser != null) {
            try {
                findNavController().navigate(R.id.action_signIn_to_my_space)
            } catch (e: IllegalStateException) {
                this.dismissAllowingStateLoss()
            }
            this.dismiss()
        }
        setStyle(STYLE_NORMAL, R.style.LoginFullScreenDialog)

        loginDelegate = LoginPresenter(
            loginViewModel.presenter,
            this,
            {
                // A missing ORIGIN_KEY reads as 0, so only a login started from the favorite
                // action just closes the dialog; every other origin goes to the personal space.
                if (this.arguments?.getInt("ORIGIN_KEY") == R.id.origin_user_action_favorite) {
                    this.dismissAllowingStateLoss()
                } else {
                    try {
                        findNavController().navigate(R.id.action_signIn_to_my_space)
                    } catch (e: IllegalStateException) {
                        this.dismissAllowingStateLoss()
                    }
                }
            },
            { throwable: Throwable? ->
                Toast.makeText(requireContext(), throwable?.localizedMessage ?: StringResolver.getText(TranslationKeys.LOGIN_FORM_GENERIC_ERROR), Toast.LENGTH_LONG).show()
            },
            {
                // Disconnect callback: relaunches the main activity with the disconnect flag set
                // to true, then closes this dialog.
                requireActivity().startMainActivityForDisconnect(true)
                this.dismiss()
            }
        )
        // Both delegates must be set before the presenter reports anything, which is why this
        // happens in onCreate, before the view exists.
        loginViewModel.presenter.navigator.setDelegate(loginDelegate)
        loginViewModel.presenter.messenger.setDelegate(LoginEventHandler(this, this.requireActivity()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with a null parent and attachToParent false, because the dialog attaches the
        // returned root itself.
        val binding = DataBindingUtil.inflate<LoginBaseBinding>(inflater, R.layout.dialog_login, null, false)
        // Using the view lifecycle stops binding updates when the view is destroyed, even while
        // the fragment instance lives on.
        binding.setLifecycleOwner(this.viewLifecycleOwner)
        binding.setEvents(LifecycleOwnerWrapper(this.viewLifecycleOwner))
        binding.setPresenter(loginViewModel.presenter)
        binding.setViewModel(authViewModel)
        // Copies the password field's focus onto the layout's selected state so it can be styled.
        binding.passwordEditText.setOnFocusChangeListener { _, hasFocus -> updateFocusSelection(binding, hasFocus) }
        binding.passwordEditText.setOnEditorActionListener { view, actionId, event -> onEditorDone(binding, view, actionId, event) }
        binding.scrollview.animateAlphaWhenScrolled(binding.closeBackground)
        binding.backButton.setOnClickListener { onCloseClick(this, it) }
        return binding.root
    }

    private fun updateFocusSelection(binding: LoginBaseBinding, hasFocus: Boolean) {
        binding.passwordLayout.isSelected = hasFocus
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.viewLifecycleOwner.lifecycle.addObserver(ViewModelResumeObserver(loginViewModel.presenter))
    }

    private fun onEditorDone(binding: LoginBaseBinding, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        // On the keyboard's Done action the keyboard is hidden and the secondary button is clicked
        // if visible, otherwise the tertiary one; if neither is visible only the keyboard hides.
        // Returning true consumes Done, while any other action returns false and keeps its default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.passwordEditText.hideKeyboard()
            if (binding.secondaryButton.visibility == View.VISIBLE) {
                binding.secondaryButton.callOnClick()
            } else if (binding.tertiaryButton.visibility == View.VISIBLE) {
                binding.tertiaryButton.callOnClick()
            }
            handled = true
        }
        return handled
    }

    private fun onCloseClick(fragment: LoginDialogFragment, view: View) {
        fragment.dismiss()
    }

    private class LoginEventHandler(
        private val fragment: LoginDialogFragment,
        activity: FragmentActivity
    ) : AppNavigator(
        activity,
        fragment
    ) {
        override fun onLoaded(it: Any?) {
            val args = Bundle()
            // Passes the dialog's origin on to the subscription screen; a missing ORIGIN_KEY
            // becomes 0.
            args.putInt("ORIGIN_KEY", fragment.arguments?.getInt("ORIGIN_KEY") ?: 0)
            fragment.findNavController().navigate(R.id.action_subscription, args)
            // When the payload is a FavoriteButton, the button is clicked each time the
            // authentication state carries a non-blank token, so the favorite action is replayed
            // after sign-in.
            if (it is FavoriteButton) {
                AppServices.authenticationInfo.state.filter(NonBlankPredicate)
                    .toLiveData()
                    .observe(lifecycleOwner, Observer(FavoriteClickAction(it)))
            }
        }

        override fun onError(it: Any?) {
            // Any error payload leads to the forgot-password screen; the payload is not inspected.
            fragment.findNavController().navigate(R.id.action_forgot_password_profile)
        }

        private object NonBlankPredicate :
            ((AuthenticationInfo) -> Boolean) {
            override fun invoke(it: AuthenticationInfo): Boolean {
                // A token that is empty or only whitespace counts as blank, so such states never
                // reach the observer.
                return !it.token.isBlank()
            }
        }

        private class FavoriteClickAction(private val button: FavoriteButton) :
            ((AuthenticationInfo?) -> Unit) {
            override fun invoke(it: AuthenticationInfo?) {
                button.performClick()
            }
        }
    }
}
