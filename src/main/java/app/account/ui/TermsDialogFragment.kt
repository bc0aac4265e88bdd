/*
 * Shows the terms screen as a full-screen dialog that the user cannot cancel. newInstance stores
 * the accepted flag in the arguments, and the lazy factory reads it back when onCreate first asks
 * for the view model. onCreate then makes a LoginPresenter the navigator delegate of the terms
 * state. After that, onCreateView binds that state and the shared view model to the layout.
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
import app.core.AppViewModel
import app.navigation.TermsNavigationInfo
import app.ui.binding2.ActionButtonsBinding3
import app.core.startMainActivityForDisconnect
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R
import login.LoginPresenter

class TermsDialogFragment: DialogFragment() {
    /**
     * Lazy, so arguments and the activity are read only on first use in onCreate; requireActivity
     * would throw before the fragment is attached.
     */
    private val viewModelFactory: TermsViewModelFactory by lazy {
        val appContext = requireActivity().application
        // Missing arguments or a missing key both give false.
        val isTermsAccepted = arguments?.getBoolean("extra_terms_accepted_key") ?: false
        TermsViewModelFactory(
            appContext,
            TermsNavigationInfo(isTermsAccepted)
        )
    }

    private val sharedViewModel: AppViewModel by viewModels()
    private lateinit var termsViewModel: TermsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back press and outside taps cannot close the dialog, so it leaves only through the
        // presenter's callbacks.
        isCancelable = false
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LoginFullScreenDialog)

        // The provider is scoped to this fragment, so the factory runs only when no stored
        // instance exists, and the view model survives configuration changes.
        termsViewModel = ViewModelProvider(this, viewModelFactory)
            .get(TermsViewModel::class.java)

        // The first callback closes the dialog, the second does nothing, and the third restarts
        // the main activity with the disconnect flag set.
        val mainPresenter = LoginPresenter(
            termsViewModel.terms,
            this,
            { dismiss() },
            {
                // errors are ignored
            },
            {
                requireActivity().startMainActivityForDisconnect(true)
            }
        )
        // This must follow the view model assignment above; navigation requests from the terms
        // state go to the presenter.
        termsViewModel.terms.navigator.setDelegate(mainPresenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated without a parent; the dialog attaches the returned root itself.
        val binding = DataBindingUtil.inflate<ActionButtonsBinding3>(
            inflater,
            R.layout.dialog_terms,
            null,
            false
        )
        // Uses the view's lifecycle, so binding observers stop when the view is destroyed, even
        // while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.presenter = LifecycleOwnerWrapper(viewLifecycleOwner)
        binding.listState = termsViewModel.terms
        binding.item = sharedViewModel

        return binding.root
    }

    companion object {
        /**
         * Uses the same key the factory reads, and keeping it in arguments lets it survive
         * recreation.
         */
        fun newInstance(termsAccepted: Boolean): TermsDialogFragment {
            return TermsDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("extra_terms_accepted_key", termsAccepted)
                }
            }
        }
    }
}
