/*
 * Shows the video credits as a full-screen translucent dialog bound to the parent fragment's
 * PlayerViewModel, so it has to be shown as a child fragment or requireParentFragment throws.
 * onCreate sets the style and fetches the shared view model. onCreateView binds the view model to
 * the view lifecycle, and onStart stretches the window. The secondary button dismisses the dialog.
 */
package app.player.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.playback.PlayerViewModel
import app.ui.binding2.ButtonBarBinding2
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R

/**
 * Displays overlay for the video credits
 */

class CreditsOverlayFragment : DialogFragment() {

  private lateinit var playerViewModel: PlayerViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The style has to be set in onCreate, before the dialog is created.
    setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    // Scoped to the parent fragment, so this overlay and the parent share one view model instance.
    playerViewModel = ViewModelProvider(requireParentFragment()).get(PlayerViewModel::class.java)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = DataBindingUtil.inflate<ButtonBarBinding2>(inflater, R.layout.fragment_credits_overlay, container, false)
    // Uses the view lifecycle so LiveData observers stop when the view is destroyed, even while
    // the fragment lives.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.setPresenter(LifecycleOwnerWrapper(viewLifecycleOwner))
    binding.setItem(playerViewModel)
    binding.secondaryButton.setOnClickListener(this::onCloseClicked)
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    // Done in onStart because the dialog window exists only by then; without it the window wraps
    // its content.
    dialog?.window?.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
  }

  private fun onCloseClicked(ignore: View) {
    this.dismiss()
  }
}
