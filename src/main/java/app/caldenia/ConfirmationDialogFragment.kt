/*
 * Shows a wrap-content confirmation dialog bound to the ConfirmationDialogViewModel inside a
 * ConfirmationViewModel. That ConfirmationViewModel is kept in the activity's ViewModelProvider
 * under the id from the arguments. onCreate points the model's closeListener at this fragment's
 * dismiss and its emailListener at an AppNavigator, so actions fired from the bound layout reach
 * the current fragment. onCreateView then binds the model, and like CaldeNiaFragment the dialog
 * dismisses itself on pause.
 */
package app.caldenia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.core.AppNavigator
import app.ui.binding2.ActionButtonsBinding
import app.ui.model.ConfirmationDialogViewModel
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R
import confirmation.ConfirmationViewModel

class ConfirmationDialogFragment : DialogFragment() {
    private lateinit var confirmationDialogViewModel: ConfirmationDialogViewModel
    private lateinit var binding: ActionButtonsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        val fragment = this

        // The lookup must run before the delegates are set below, since both use the field it
        // assigns; the id comes from the key written by show().
        arguments
                ?.getString("EXTRA_META_DIALOG_ID")
                ?.let { caldeNiaId ->
                    confirmationDialogViewModel = ViewModelProvider(requireActivity())
                            .get(caldeNiaId, ConfirmationViewModel::class.java)
                            .confirmationDialogViewModel
                }

        // Wraps this fragment's dismiss in a CloseBlockAction so the model's close listener can
        // close the dialog.
        confirmationDialogViewModel.closeListener.setDelegate(CloseBlockAction { dismiss() })
        confirmationDialogViewModel.emailListener.setDelegate(AppNavigator(requireActivity(), fragment))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_meta_confirmation, container, false)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            // The layout variable named viewModel gets the lifecycle wrapper, while header gets
            // the dialog model.
            viewModel = LifecycleOwnerWrapper(viewLifecycleOwner)
            header = this@ConfirmationDialogFragment.confirmationDialogViewModel
        }
        return binding.root

    }

    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun onStart() {
        super.onStart()

        // Unlike CaldeNiaFragment, the window is sized to its content rather than the full screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
