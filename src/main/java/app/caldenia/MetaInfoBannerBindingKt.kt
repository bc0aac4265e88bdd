/*
 * Binds a notice to an info banner view. Icon, text and close button each go to their own binding
 * helper, and the background colour follows the notice's severity flow while the owner's lifecycle
 * allows. The generic bind helper runs last, and a null notice leaves the banner as it is.
 */
@file:JvmName("MetaInfoBannerBindingKt")

package app.caldenia

import app.alerts.Notice
import binding.LifecycleOwnerWrapper
import binding.bind
import binding.bindButton
import binding.bindImage
import binding.bindText
import ca.tv5.video.R
import com.tv5.android.ui.MetaInfoBannerView
import deferred.observeFlow

fun MetaInfoBannerView.bindMetaInfoBanner(viewModel: Notice?, owner: LifecycleOwnerWrapper) {
    viewModel?.let {
        binding.iconView.bindImage(viewModel.icon, owner)
        binding.textView.bindText(viewModel.content, owner)
        binding.closeButton.bindButton(viewModel.actionModel, owner)

        viewModel.action.observeFlow(owner.lifecycleOwner()) { style ->
            setBackgroundResource(
                when (style) {
                    // Each of the three severities maps to its own background colour resource, and
                    // the when covers all of them.
                    Notice.Severity.SUCCESS -> R.color.info_banner_background_success
                    Notice.Severity.ERROR -> R.color.info_banner_background_error
                    Notice.Severity.INFO -> R.color.info_banner_background_info
                }
            )
        }

        bind(viewModel, owner)
    }
}
