/*
 * Extends the Leanback transport-controls glue with two extra actions, both placed in the
 * secondary actions row. Clicks come in through onActionClicked, where the two own actions go to
 * handleAction and every other action goes to the base glue. handleAction calls into the player
 * adapter, cast to VideoPlayerController, to show subtitle settings or the video description. The
 * description action is shown only while secondaryEnabled is true, both when the row is first
 * built and when setSecondaryEnabled rebuilds it. After a multi-state action changes, only its
 * slot in the adapter is notified, so only that action is redrawn.
 */
package app.player.ui

import android.content.Context

import androidx.leanback.widget.Action
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.PlaybackControlsRow

import androidx.leanback.media.PlaybackTransportControlGlue as ControlsGlue

class PlaybackActionsController(context: Context, impl: VideoPlayerController) :
    ControlsGlue<VideoPlayerController>(context, impl) {
    private val primaryAction = SubtitleActionRow(context)
    private val secondaryAction = DescriptionActionRow(context)
    private var secondaryEnabled = false

    /**
     * Only reached for primaryAction or secondaryAction. For the description action, its slot in
     * the secondary row is redrawn after showVideoDescription, so the row shows whatever that call
     * changed.
     */
    private fun handleAction(action: Action) {
        if (action === primaryAction) {
            (playerAdapter as VideoPlayerController).showSubtitleSettings()
        } else if (action === secondaryAction) {
            val controller: VideoPlayerController = playerAdapter as VideoPlayerController
            val ctx = context
            controller.showVideoDescription(action, ctx)
            getSecondaryAdapter()?.let {
                val idx = it.indexOf(action)
                getSecondaryAdapter()?.notifyArrayItemRangeChanged(idx, 1)
            }
        }

        // For a MultiAction, nextIndex steps to the next state and wraps after the last, so with
        // two states index 1 goes back to 0; selectAction then redraws it.
        if (action is PlaybackControlsRow.MultiAction) {
            action.nextIndex()
            selectAction(action)
        }
    }

    private fun getPrimaryAdapter(): ArrayObjectAdapter? {
        val adapter = controlsRow
        return adapter?.let { it.primaryActionsAdapter as ArrayObjectAdapter }
    }

    private fun getSecondaryAdapter(): ArrayObjectAdapter? {
        val adapter = controlsRow
        return adapter?.let { it.secondaryActionsAdapter as ArrayObjectAdapter }
    }

    // Refreshes whichever actions row holds the action so its new state is drawn.
    private fun selectAction(action: PlaybackControlsRow.MultiAction) {
        // -1 means there is no primary row or the action is not in it, so the when moves on to the
        // secondary row; for example, an action at position 2 there is redrawn with
        // notifyArrayItemRangeChanged(2, 1).
        val i = if (getPrimaryAdapter() != null) getPrimaryAdapter()!!.indexOf(action) else -1

        when {
            i >= 0 -> getPrimaryAdapter()!!.notifyArrayItemRangeChanged(i, 1)
            getSecondaryAdapter() != null -> {
                val si = getSecondaryAdapter()!!.indexOf(action)
                if (si >= 0) getSecondaryAdapter()!!.notifyArrayItemRangeChanged(si, 1)
            }
        }
    }

    private fun isOwnAction(action: Action): Boolean {
        return action === primaryAction || action === secondaryAction
    }

    override fun onCreatePrimaryActions(adapter: ArrayObjectAdapter) {
        super.onCreatePrimaryActions(adapter)
    }

    /**
     * super is not called, so the secondary row gets only these actions: primaryAction first, and
     * secondaryAction only if it was enabled when the row was created.
     */
    override fun onCreateSecondaryActions(adapter: ArrayObjectAdapter) {
        adapter.add(primaryAction)
        if (secondaryEnabled) {
            adapter.add(secondaryAction)
        }
    }

    override fun onActionClicked(action: Action) {
        if (isOwnAction(action)) {
            handleAction(action)
        } else {
            super.onActionClicked(action)
        }
    }

    /**
     * Rebuilds the secondary row in place; if the controls row doesn't exist yet, only the flag is
     * stored and onCreateSecondaryActions applies it later.
     */
    fun setSecondaryEnabled(enabled: Boolean) {
        this.secondaryEnabled = enabled
        if (enabled) {
            getSecondaryAdapter()?.setItems(
                listOf(primaryAction, secondaryAction),
                null
            )
        } else {
            getSecondaryAdapter()?.setItems(
                listOf(primaryAction),
                null
            )
        }
    }

    /**
     * Turns progress updates back on each time the host resumes, after the base glue has run its
     * own resume handling.
     */
    override fun onHostResume() {
        super.onHostResume()

        val controller: VideoPlayerController = playerAdapter as VideoPlayerController
        controller.setProgressUpdatingEnabled(true)
    }
}
