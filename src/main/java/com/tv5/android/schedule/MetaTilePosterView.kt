/*
 * Binds a poster tile to a stream of program details. Each emitted detail rebinds the action
 * button, banner caption, product action and badge overlay. The main artwork waits until the
 * artwork view has a nonzero size. The tile's layout is inflated into this view the first time
 * binding is read, so either bind or applyTheme can trigger inflation. applyTheme only recolors
 * the banner background and does not depend on bind having run.
 */
package com.tv5.android.schedule

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.model.Network2
import app.model.NetworkRegistry
import app.ui.binding2.PosterTileBinding
import binding.ActionBindingAdapters
import binding.BindingAdapters
import binding.ButtonBinder
import binding.ImageBinding
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R
import deferred.observeFlow
import flow.Flow
import ui.contract.ProgramDetail

/**
 * Poster tile showing a program's artwork, banner, action button and playable overlay.
 */
class MetaTilePosterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflation waits until binding is first read; passing this with attachToRoot true adds the
     * inflated tile as a child of this ConstraintLayout.
     */
    private val bindingLazy = lazy { PosterTileBinding.inflate(LayoutInflater.from(context), this, true) }
    val binding: PosterTileBinding get() = bindingLazy.value

    /**
     * A null flow leaves the tile untouched. Otherwise observation is scoped to the wrapped
     * lifecycle owner, and every emission rebinds all parts of the tile.
     */
    fun bind(programInfo: Flow<ProgramDetail>?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        programInfo?.observeFlow(lifecycleOwnerWrapper.lifecycleOwner) { metaProgramDetail ->
            ButtonBinder.bind(this, metaProgramDetail.playerState, lifecycleOwnerWrapper)
            // The artwork is loaded only once the view has been measured
            binding.artwork.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val viewTreeObserver: ViewTreeObserver = binding.artwork.viewTreeObserver
                    // Returning true lets the current draw go ahead; once the observer is no
                    // longer alive, nothing is removed or loaded.
                    if (!viewTreeObserver.isAlive) return true
                    // A 0x0 pass keeps the listener waiting for a later pre-draw. Only when both
                    // dimensions are positive is it removed, so the image is bound exactly once
                    // per registered listener.
                    if (binding.artwork.width > 0 && binding.artwork.height > 0) {
                        viewTreeObserver.removeOnPreDrawListener(this)
                        ImageBinding.bind(binding.artwork, metaProgramDetail.playerState.image, lifecycleOwnerWrapper)
                    }
                    return true
                }
            })
            BindingAdapters.bindText(binding.bannerText, metaProgramDetail.playerState.overlay.caption, lifecycleOwnerWrapper)
            ActionBindingAdapters.bindAction(binding.actionButton, metaProgramDetail.playerState.overlay.productState, lifecycleOwnerWrapper)
            ImageBinding.bind(binding.overlayImage, metaProgramDetail.playerState.overlay.badge, lifecycleOwnerWrapper)
        }
    }

    fun applyTheme(theme: Network2) {
        // TV5 and UNIS map to their own banner colors. Any other network is logged and yields
        // null, which leaves the banner's current background unchanged.
        val themeColor = when (theme) {
            NetworkRegistry.TV5 -> ContextCompat.getColor(context, R.color.schedule_promotional_banner_day)
            NetworkRegistry.UNIS -> ContextCompat.getColor(context, R.color.schedule_promotional_banner_day_unis)
            else -> {
                Log.e(TAG, "Unsupported PageTheme : ${theme.name}")
                null
            }
        }
        if (themeColor != null) {
            binding.bannerText.setBackgroundColor(themeColor)
        }
    }

    companion object {
        const val TAG = "MetaTilePosterView"
    }
}
