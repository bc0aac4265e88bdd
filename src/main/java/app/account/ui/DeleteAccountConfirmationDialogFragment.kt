/*
 * Shows a confirmation dialog for deleting the account and, on confirm, reauthenticates the
 * current Firebase user before the delete action goes ahead. The dialog's text comes from a
 * ConfirmationDialogState that the activity holds under the ID given in the arguments. The action
 * model is picked by the origin argument: the terms model's or the settings model's. Both models'
 * navigators forward to one LoginPresenter, whose callback restarts the main activity for a
 * disconnect. A successful reauthentication calls onClose on the action model; a failure shows the
 * Firebase error code and closes the dialog.
 */
package app.account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.account2.AuthProvider
import app.core.AppNavigator
import app.core.startMainActivityForDisconnect
import com.facebook.AccessToken
import app.login.AccountOrigin
import login.LoginPresenter
import app.navigation.TermsNavigationInfo
import app.caldenia.ConfirmationViewModelHolder
import app.ui.binding2.ActionDialogBinding
import ca.tv5.video.R
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import app.account.DeleteAccountAction
import binding.LifecycleOwnerWrapper
import ui.contextmenu.ConfirmationDialogState
import com.tv5.android.login.LoginHelper

class DeleteAccountConfirmationDialogFragment : DialogFragment() {

    private val viewModel by viewModels<SettingsModel>()

    private val source: AccountOrigin by lazy {
        // If the argument is missing or is not an AccountOrigin, PROFILE is used.
        arguments?.get("EXTRA_FROM") as? AccountOrigin ?: AccountOrigin.PROFILE
    }

    /**
     * Lazy because requireActivity only works once the fragment is attached; it is first read in
     * onCreate.
     */
    private val viewModelFactory: TermsViewModelFactory by lazy {
        TermsViewModelFactory(
            requireActivity().application,
            TermsNavigationInfo(false)
        )
    }

    /**
     * The when has no else, so it covers every AccountOrigin value. The TERMS branch reads
     * androidTermsViewModel, so this must not be read before onCreate assigns that field.
     */
    private val actionModel: DeleteAccountAction by lazy {
        when (source) {
            AccountOrigin.TERMS -> androidTermsViewModel.terms
            AccountOrigin.PROFILE -> viewModel.form
        }
    }

    private lateinit var androidTermsViewModel: TermsViewModel
    /**
     * Set only when the dialog ID argument is present, but onCreateView reads it in every case, so
     * the dialog must be shown with that ID.
     */
    private lateinit var confirmationDialogViewModel: ConfirmationDialogState
    private var eventAdapter: AppNavigator? = null
    private lateinit var binding: ActionDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the terms model lives only as long as the dialog does.
        androidTermsViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(TermsViewModel::class.java)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        // The activity-scoped provider returns the same holder to any caller that asks with this
        // ID, which is how the opener hands over the dialog state.
        arguments?.getString("EXTRA_META_DIALOG_ID")?.let { id ->
            val holder = ViewModelProvider(requireActivity()).get(
                id,
                ConfirmationViewModelHolder::class.java
            )
            confirmationDialogViewModel = holder.confirmationDialogViewModel
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        eventAdapter = AppNavigator(requireActivity(), viewLifecycleOwner)
        val callback = {
            requireActivity().startMainActivityForDisconnect(
                true
            )
        }
        // The callback calls startMainActivityForDisconnect(true) on the hosting activity.
        val eventHandler =
            LoginPresenter(actionModel, this, {}, {}, callback)
        viewModel.form.navigator.setDelegate(eventHandler)
        // Both navigators get the presenter, whichever model actionModel turns out to be.
        androidTermsViewModel.terms.navigator.setDelegate(eventHandler)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_delete_account_confirmation,
            container,
            false
        )
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewState(LifecycleOwnerWrapper(viewLifecycleOwner))
        val data = confirmationDialogViewModel
        binding.setDialogData(data)
        binding.positiveButton.setOnClickListener { this.onConfirmClicked(it) }
        binding.negativeButton.setOnClickListener { this.onCancelClicked(it) }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Closes the dialog whenever the fragment pauses, for example when the login dialog or
        // another activity comes to the front. Allowing state loss avoids an exception if the
        // state has already been saved.
        dismissAllowingStateLoss()
    }


    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then. Wrap-content sizes the window
        // to its layout instead of the size set by the style.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun onCancelClicked(view: View) = dismiss()

    private fun onConfirmClicked(view: View): Unit = reauthenticate()

    private fun onReauthenticateComplete(reauthenticateResult: com.google.android.gms.tasks.Task<*>) {
        if (reauthenticateResult.isSuccessful) {
            // On success the dialog is not dismissed here.
            actionModel.onClose()
        } else {
            // Other exception types, or none at all, give an empty message.
            val message = (reauthenticateResult.exception as? FirebaseAuthException)?.errorCode ?: ""
            actionModel.showMessage(message)
            dismiss()
        }
    }

    // Facebook users are reauthenticated with their current token; anyone else goes through the login dialog.
    private fun reauthenticate() {
        val accessToken = AccessToken.getCurrentAccessToken()?.token
        val user = FirebaseAuth.getInstance().currentUser
        // With no signed-in Firebase user nothing happens, and the dialog stays open.
        user?.let {
            val facebookProviderId =
                it.providerData.firstOrNull { userInfo -> userInfo.providerId == "facebook.com" }
            // Both are needed: a non-empty Facebook token and a facebook.com provider entry on the
            // user. Otherwise the code takes the login-dialog branch.
            if (!accessToken.isNullOrEmpty() && facebookProviderId != null) {
                val credential = FacebookAuthProvider.getCredential(accessToken)
                it.reauthenticate(credential).addOnCompleteListener {
                    onReauthenticateComplete(
                        it
                    )
                }
            } else {
                val passwordInfo =
                    it.providerData.firstOrNull { userInfo -> userInfo.providerId == AuthProvider.PASSWORD.providerId }
                // The provider ID is null when the user has no password provider.
                LoginHelper.showLoginDialog(requireActivity(), passwordInfo?.providerId)
                dismiss()
            }
        }
    }
}
