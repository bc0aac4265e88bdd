/*
 * Shows a full-screen dialog that displays a DialogViewModel shared through the host activity's
 * ViewModelProvider. onCreate reads an id from the arguments and uses it as the provider key for a
 * DialogViewModelHolder, so anything asking the same activity with the same key gets the same
 * instance. onCreateView then binds that model into the inflated layout. The dialog closes from
 * its close button or whenever the fragment pauses.
 */
package app.caldenia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.core.DialogViewModelHolder
import app.ui.binding2.FabBarBinding
import app.ui.model.DialogViewModel
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R

class CaldeNiaFragment : DialogFragment() {
    private lateinit var dialogViewModel: DialogViewModel
    private lateinit var binding: FabBarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)

        val viewModelProvider = ViewModelProvider(requireActivity())
        // The !! throws a NullPointerException if the arguments or the id are absent, so the
        // caller must set this key before showing the fragment.
        val caldeNiaId = arguments?.getString("EXTRA_META_DIALOG_ID")!!

        dialogViewModel = viewModelProvider.get(caldeNiaId, DialogViewModelHolder::class.java)
                .dialogViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_meta, container, false)
        // Using viewLifecycleOwner ties the bindings to the view's lifetime, not the fragment's,
        // so updates stop once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.presenter = LifecycleOwnerWrapper(viewLifecycleOwner)
        binding.cardModel = dialogViewModel
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root

    }

    /**
     * Pausing, for example when the app goes to the background, always closes the dialog.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun onStart() {
        super.onStart()

        // Set in onStart because the dialog window exists by then; this overrides the window size
        // so the dialog fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
