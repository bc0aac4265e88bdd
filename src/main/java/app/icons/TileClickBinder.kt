/*
 * Keeps a view's click and long-click listeners in step with the tile model's action flows. Each
 * emitted action either clears the listener, when it equals ActionHandler.noAction(), or installs
 * one that runs the action on the clicked view.
 */
package app.icons

import actions.ActionHandler
import android.view.View
import binding.LifecycleOwnerWrapper
import deferred.observeFlow
import ui.ArtworkModel

object TileClickBinder {
    @JvmStatic
    fun bindClickAction(
        view: View,
        tileViewModel: ArtworkModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
    ) {
        tileViewModel.longClickAction.observeFlow(lifecycleOwnerWrapper.lifecycleOwner) { action ->
            if (action == ActionHandler.noAction()) {
                view.setOnLongClickListener(null)
            } else {
                view.setOnLongClickListener { tileView ->
                    action.executeOn(tileView)
                    // Returning true consumes the long press, so no ordinary click is delivered
                    // for it.
                    true
                }
            }
        }
        tileViewModel.clickAction.clickFlow.observeFlow(lifecycleOwnerWrapper.lifecycleOwner) { action ->
            if (action == ActionHandler.noAction()) {
                view.setOnClickListener(null)
            } else {
                view.setOnClickListener { tileView ->
                    action.executeOn(tileView)
                }
            }
        }
    }
}
