/*
 * Turns each partner action into a logo ImageView and appends it to a caller-supplied
 * LinearLayout. bindPartners passes a freshly created strip, so existing children are never
 * cleared here.
 */
package app.productpage

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import binding.ActionBindingAdapters
import binding.ActionModel
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R

internal fun bindPartnerLogos(
    buttonViewModels: List<ActionModel>,
    view: View,
    lifecycleOwnerWrapper: LifecycleOwnerWrapper,
    partnerChannelLogosLinearLayout: LinearLayout
) {
    // An empty list adds nothing. Each model gets its own view, in list order, with only a
    // right-side margin as the gap between logos.
    for (button in buttonViewModels) {
        val imageView = ImageView(view.context)
        val layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        layoutParams.setMargins(
            0,
            0,
            view.context.resources.getDimensionPixelSize(R.dimen.product_additional_info_partner_channels_logo_right_margin),
            0
        )
        imageView.layoutParams = layoutParams
        ActionBindingAdapters.bindButton(imageView, button, lifecycleOwnerWrapper)
        partnerChannelLogosLinearLayout.addView(imageView)
    }
}
