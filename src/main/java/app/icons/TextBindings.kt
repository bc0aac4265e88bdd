/*
 * Binds text views. bindMetaLabel hands the label to BindingAdapters with the lifecycle wrapper
 * and then applies its style; bindTextViewModel renders each emitted string as compact HTML with
 * tappable links.
 */
package app.icons

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.text.HtmlCompat
import binding.BindingAdapters
import binding.BindingText
import binding.LifecycleOwnerWrapper
import databinding.DataBindingLifecycle
import deferred.observeFlow
import ui.style.ObservableValue

object TextBindings {

    @JvmStatic
    fun bindMetaLabel(
        textView: TextView,
        metaLabel: ObservableValue,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        BindingAdapters.bindWithLifecycle(textView, metaLabel, lifecycleOwnerWrapper)
        TextStyleBinder.applyStyle(textView, metaLabel.getStyle())
    }

    @JvmStatic
    fun bindTextViewModel(
        textView: TextView,
        viewModel: BindingText
    ) {
        // set linkify
        textView.linksClickable = true
        // Needed for taps on links in the rendered HTML to open them; linksClickable alone does
        // not handle the clicks.
        textView.movementMethod = LinkMovementMethod.getInstance()

        viewModel
            .textFlow
            .observeFlow(DataBindingLifecycle.wrapLifecycleOwner(textView).lifecycleOwner) {
                textView.text = HtmlCompat.fromHtml(
                    it,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            }
    }


}
