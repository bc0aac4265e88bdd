/*
 * Shows a full-screen sign-in dialog backed by the loginForm of a SubscriptionViewModel. In
 * onCreate, a Firebase user who is already signed in is sent to my space, or the dialogs are
 * dismissed instead. onCreate then builds a LoginPresenter with a success callback and an error
 * callback and sets it as the delegate of loginForm.cancellables. onActivityResult hands results
 * to that presenter, so it relies on onCreate having run first. onCreateView binds the form and
 * wires the back button and the password Done action.
 */
package com.tv5.android.subscription

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.account.ui.ScrollAlphaAnimations.animateAlphaWhenScrolled
import app.analytics2.ViewModelResumeObserver
import app.core.AppViewModel
import strings.StringResolver
import app.caldenia.hideKeyboard
import app.subscription.SubscriptionDialogFragmentArgs
import app.subscription.SubscriptionViewModel
import app.translations.TranslationKeys
import app.ui.binding2.FormBinding
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R
import com.google.firebase.auth.FirebaseAuth
import login.LoginPresenter

class SubscriptionDialogFragment : DialogFragment() {

    /**
     * Arguments are read on first access; ArgumentsProvider throws IllegalStateException when the
     * fragment has no arguments bundle.
     */
    private val argsLazy = NavArgsLazy(
        SubscriptionDialogFragmentArgs::class,
        ArgumentsProvider(this)
    )

    private lateinit var subscriptionViewModel: SubscriptionViewModel
    private lateinit var androidAppViewModel: AppViewModel
    private lateinit var loginDelegate: LoginPresenter

    private class ArgumentsProvider(
        private val fragment: Fragment
    ) : () -> Bundle {

        override fun invoke(): Bundle {
            return fragment.arguments ?: throw IllegalStateException(
                "Fragment $fragment has null arguments"
            )
        }
    }

    private val subscriptionDialogFragmentArgs: SubscriptionDialogFragmentArgs get() = argsLazy.value
    /**
     * First read inside the success callback, so missing arguments only show up when a login
     * succeeds.
     */
    private val originAction: Int by lazy {
        subscriptionDialogFragmentArgs.ORIGINKEY
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        loginDelegate.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
                STYLE_NORMAL,
                R.style.LoginFullScreenDialog
        )
        //if user is logged in 
        if(FirebaseAuth.getInstance().currentUser != null) {
            //nav to my space 
            try {
                findNavController().navigate(R.id.action_signIn_to_my_space)
            }
            //if navigation is not possible, close this dialog 
            catch(e: IllegalStateException) {
                this.dismissAllowingStateLoss()
            }
            //close any open dialogs
            this.dismissChildDialogs()
        }
        // Reached even after the signed-in branch above has navigated or dismissed, so the view
        // models and loginDelegate are always initialised for later lifecycle calls.
        subscriptionViewModel = ViewModelProvider(this).get(SubscriptionViewModel::class.java)
        val accountProvider = subscriptionViewModel.loginForm
        // On success, a favorite origin only dismisses dialogs and stays on the current screen.
        // Any other origin navigates to my space, falling back to dismissing if navigation throws
        // IllegalStateException. On failure, a long toast shows the error's localized message, or
        // the translated generic error when either is null.
        loginDelegate = LoginPresenter(accountProvider,
                this,
                { if(this.originAction == R.id.origin_user_action_favorite){ this.dismissChildDialogs() }
                    else{
                        try{ findNavController().navigate(R.id.action_signIn_to_my_space) }
                        catch(e: IllegalStateException){
                            this.dismissChildDialogs()
                        }
                    }
                },
                { error ->
                    Toast.makeText(
                            requireContext(),
                            error?.localizedMessage
                                    ?: StringResolver.resolve(TranslationKeys.LOGIN_FORM_GENERIC_ERROR), Toast.LENGTH_LONG
                    ).show()
                })
        subscriptionViewModel.loginForm.cancellables.setDelegate(loginDelegate)
        androidAppViewModel = ViewModelProvider(requireActivity()).get(AppViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with a null parent and not attached; the dialog places the returned root
        // itself.
        val binding = DataBindingUtil.inflate<FormBinding>(
                inflater,
                R.layout.dialog_subscription,
                null,
                false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.presenter = LifecycleOwnerWrapper(viewLifecycleOwner)
        binding.validator = subscriptionViewModel.loginForm
        binding.formState = androidAppViewModel

        binding.backButton.setOnClickListener { dismiss() }
        // Done hides the keyboard and then simulates a tap on the register button, returning true
        // to consume the event; any other action returns false for default handling.
        binding.passwordEdit.setOnEditorActionListener { view, i, keyEvent ->
            return@setOnEditorActionListener when(i) {
                EditorInfo.IME_ACTION_DONE -> {
                    binding.passwordEdit.hideKeyboard()
                    binding.registerButton.callOnClick()
                    true
                }
                else -> false
            }
        }
        binding.scrollview.animateAlphaWhenScrolled(binding.backBackground)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached to the view lifecycle, so a new observer is added each time the view is
        // recreated.
        viewLifecycleOwner.lifecycle.addObserver(ViewModelResumeObserver(subscriptionViewModel.loginForm))
    }

    /**
     * Dismisses every DialogFragment in parentFragmentManager, which includes this dialog when it
     * was added there. Allowing state loss lets this run after the state has been saved.
     */
    private fun dismissChildDialogs() {
        parentFragmentManager.getFragments()?.forEach {
            if(it is DialogFragment) {
                it.dismissAllowingStateLoss()
            }
        }
    }
}
