/*
 * Shows a bottom sheet for choosing between the TV5 and UNIS channels. A tap waits for a delay
 * read from resources, then navigates using the chosen channel type's name and dismisses the
 * sheet. A pending flag lets only the first tap through, so repeated taps cannot queue several
 * navigations. Cancelling the sheet restores the bottom navigation item passed in the arguments,
 * falling back to home. On tablets the sheet's window gets a fixed width each time it starts.
 */
package com.tv5.android.schedule

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.model.content.ChannelTypes
import app.ui.binding2.DialogSelectChannelBinding
import ca.tv5.video.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tv5.android.MainActivity
import com.tv5.common.models.ChannelType

class SelectChannelDialog : BottomSheetDialogFragment() {
    private val bindingLazy = lazy { DialogSelectChannelBinding.inflate(layoutInflater) }
    private val binding get() = bindingLazy.value
    private lateinit var navController: NavController
    private var navigationPending = false

    private val isTabletLazy = lazy { resources.getBoolean(R.bool.isTablet) }
    private val navDelayLazy = lazy { resources.getInteger(R.integer.channel_picker_nav_delay).toLong() }

    private val navDelay get() = navDelayLazy.value
    private val tv5Button: ImageButton get() = binding.tv5
    private val unisButton: ImageButton get() = binding.unis
    private val isTablet: Boolean get() = isTabletLazy.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The controller is captured here so the delayed callback can navigate later without
        // looking it up again.
        navController = findNavController()
        tv5Button.setOnClickListener(::onTv5Clicked)
        unisButton.setOnClickListener(::onUnisClicked)
        return binding.root
    }

    override fun onDestroyView() {
        binding.unbind()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // On tablets the dialog gets a fixed width
        dialog?.takeIf { isTablet }?.window?.setLayout(
            resources.getDimensionPixelSize(R.dimen.select_channel_dialog_width), ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        arguments?.let {
            // Without this argument the home item is reselected; without any arguments the bottom
            // navigation is left as it is.
            val previousSection = it.getInt("ARG_PREVIOUS_SECTION", R.id.action_home)
            val activity = requireActivity() as MainActivity
            activity.binding.bottomNav.selectedItemId = previousSection
        }
    }

    private fun onTv5Clicked(view: View) {
        navigateAfterDelay(view, ChannelTypes.tv5)
    }

    private fun onUnisClicked(view: View) {
        navigateAfterDelay(view, ChannelTypes.unis)
    }

    private fun navigateAfterDelay(view: View, type: ChannelType) {
        // The flag is never cleared, so after the first tap every later tap in this dialog
        // instance does nothing.
        if (navigationPending) return
        navigationPending = true
        // Posting on the tapped view runs the navigation on the main thread once navDelay
        // milliseconds have passed.
        view.postDelayed({
            navigateToChannel(type)
        }, navDelay)
    }

    private fun navigateToChannel(channelType: ChannelType) {
        navController.navigate(ScheduleDirections.toDirections(channelType.name))
        dismiss()
    }
}
