/*
 * Binds a ProgressBar to a ProgressSource, falling back to a shared default ImageModel marked
 * visible, and pushes each value from progressFlow into setProgress.
 */
package app.icons

import android.widget.ProgressBar
import binding.ButtonBinder
import binding.LifecycleOwnerWrapper
import deferred.deferredOf
import deferred.observeFlow
import ui.ImageModel
import ui.ProgressSource

object ProgressBindings {

    @JvmStatic
    fun bindProgress(view: ProgressBar, source: ProgressSource?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        val progress = source ?: defaultProgress
        ButtonBinder.bindSource(view, progress, lifecycleOwnerWrapper)
        observeFlow(progress.progressFlow(), lifecycleOwnerWrapper.lifecycleOwner(), view::setProgress)
    }

    /**
     * Built once with the object and shared by every view bound without a source.
     */
    private val defaultProgress: ProgressSource = ImageModel().apply { setVisible(deferredOf(true)) }
}
