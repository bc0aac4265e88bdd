/*
 * Shows a full-screen dialog bound to the ad session from SessionViewModel, with a button that
 * closes it. It also builds a LoginPresenter over the SettingsModel form and makes it the form
 * navigator's delegate. That presenter gets a no-op action, an error handler that drops errors,
 * and a callback that starts the main activity for disconnect. The dialog is dismissed whenever
 * its view is destroyed.
 */
package app.ads.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.account.ui.SettingsModel
import app.core.AppNavigator
import app.core.startMainActivityForDisconnect
import app.ui.binding2.ToolbarButtonBinding
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R
import login.LoginPresenter

class AdDialogFragment : DialogFragment() {

    private lateinit var androidAdViewModel: SessionViewModel

    private val viewModel: SettingsModel by viewModels()

    private lateinit var binding: ToolbarButtonBinding

    private fun onCloseClicked(view: View) = dismiss()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called in onCreate
        // and not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)

        // The provider is scoped to this fragment, so the session view model lasts as long as the
        // dialog fragment, not the activity.
        androidAdViewModel = ViewModelProvider(this).get(SessionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        windowHelper = AppNavigator(requireActivity(), viewLifecycleOwner)

        val model = viewModel.form
        val presenter = LoginPresenter(
            model,
            this,
            NoOpAction,
            NoOpErrorHandler,
            {
                // Called by the presenter; true is passed on to the disconnect start of the main
                // activity.
                requireActivity().startMainActivityForDisconnect(true)
            }
        )

        // Form navigation is routed to the presenter, which holds this fragment as its host.
        viewModel.form.navigator.setDelegate(presenter)

        DataBindingUtil.inflate<ToolbarButtonBinding>(inflater, R.layout.dialog_ad, container, false).also {
            binding = it
            binding.lifecycleOwner = viewLifecycleOwner
            binding.setLifecycleOwner(LifecycleOwnerWrapper(viewLifecycleOwner))
            binding.setSession(androidAdViewModel.session)
            binding.button.setOnClickListener(::onCloseClicked)
            // The return inside also ends onCreateView, so the inflated binding root becomes the
            // dialog's content view.
            return binding.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The dialog is dismissed instead of rebuilt when its view goes away, for example on a
        // configuration change. State loss is allowed because this can run after the state has
        // been saved.
        dismissAllowingStateLoss()
    }

    private lateinit var windowHelper: AppNavigator

    /**
     * Throwables reported to the presenter are ignored.
     */
    object NoOpErrorHandler : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) = Unit
    }

    object NoOpAction : Function0<Unit> {
        override fun invoke() = Unit
    }
}
