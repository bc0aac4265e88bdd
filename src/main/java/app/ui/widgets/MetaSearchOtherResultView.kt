/*
 * A ConstraintLayout row that shows one secondary search result. Its view binding is inflated into
 * this layout on first access. bind sets the title, subtitle and channel logo from the result's
 * data. For each value the result's click flow emits, bind installs that value as the row's click
 * handler.
 */
package app.ui.widgets

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ButtonBinder
import binding.LifecycleOwnerWrapper
import binding.ImageBinding
import binding.bindText
import deferred.observeFlow
import searchcontract.SearchItemData as MetaSearchOtherResult

class MetaSearchOtherResultView(context: Context) : ConstraintLayout(context) {

    private val bindingLazy = lazy {
        app.ui.binding2.MetaSearchOtherResultBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * The first read inflates the layout, so calling bind triggers inflation if nothing read
     * binding earlier.
     */
    val binding: app.ui.binding2.MetaSearchOtherResultBinding get() = bindingLazy.value

    fun bind(
        metaSearchOtherResult: MetaSearchOtherResult,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        bindText(
            textView = binding.title,
            text = metaSearchOtherResult.title,
            lifecycleOwnerWrapper = lifecycleOwnerWrapper
        )
        bindText(
            textView = binding.upcomingTitle,
            text = metaSearchOtherResult.subtitle,
            lifecycleOwnerWrapper = lifecycleOwnerWrapper
        )
        ImageBinding.bind(binding.channelLogo, metaSearchOtherResult.image, lifecycleOwnerWrapper)
        metaSearchOtherResult.contentFlow.clickFlow.observeFlow(lifecycleOwnerWrapper.lifecycleOwner) {
            ButtonBinder.bindClickHandler(this, it)
        }
    }

}
