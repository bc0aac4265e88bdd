package ui

import android.view.View
import binding.LifecycleOwnerWrapper
import deferred.observeFlow
import flow.Flow

/**
 * Shows the view while the flow says so (the player's no-Wi-Fi badge), for as long as the
 * wrapper's owner lives.
 */
fun View.bindViewModel(visible: Flow<Boolean>, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
    observeFlow(visible, lifecycleOwnerWrapper.lifecycleOwner) { visibility = if (it) View.VISIBLE else View.GONE }
