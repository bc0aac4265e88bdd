/*
 * Static helpers for data binding and navigation around the player. Two bindings observe the same
 * credits-overlay flow, scoped to the wrapped lifecycle owner: one shows or hides a
 * ConstraintLayout, the other turns the PlayerView's controls off while credits show.
 * startPlayerActivity packs a VideoNavigationInfo into intent extras for PlayerActivity.
 */
package com.tv5.android.player

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.navigation.VideoNavigationInfo
import deferred.observeFlow
import binding.LifecycleOwnerWrapper
import com.google.android.exoplayer2.ui.PlayerView
import flow.Flow

object PlayerBindings {

    @JvmStatic
    fun bindCreditsVisibility(constraintLayout: ConstraintLayout,
                              showCreditsOverlay: Flow<Boolean>,
                              lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        observeFlow(showCreditsOverlay, lifecycleOwnerWrapper.lifecycleOwner) {
            // GONE rather than INVISIBLE, so the hidden layout takes no space.
            constraintLayout.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    @JvmStatic
    fun bindPlayerControls(player: PlayerView,
                           showCreditsOverlay: Flow<Boolean>,
                           lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        observeFlow(showCreditsOverlay, lifecycleOwnerWrapper.lifecycleOwner) {
            // While credits show, the controller is both disabled and hidden; when they end it is
            // only re-enabled, not shown.
            if (it) {
                player.useController = false
                player.hideController()
            } else {
                player.useController = true
            }
        }
    }

    @JvmStatic
    fun Context.startPlayerActivity(navInfo: VideoNavigationInfo) {
        val intent = Intent(this, PlayerActivity::class.java).apply {
            putExtra("EXTRA_PRODUCT_ID", navInfo.productId)
            putExtra("EXTRA_LANDSCAPE_IMAGE_URL", navInfo.landscapeImageUrl)
            putExtra("EXTRA_TITLE", navInfo.title)
            // A missing progress is sent as 0.
            putExtra("EXTRA_VIEWED_PROGRESS", navInfo.viewedProgress ?: 0)
        }
        startActivity(intent)
    }
}
