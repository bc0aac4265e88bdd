package ui.contract

import app.alerts.Notice
import app.content.model.BlockItemViewModel
import app.model.Network2
import app.navigation.WeakNavigationListener
import binding.BlockUiState
import flow.Flow
import we.ButtonModel

/**
 * A channel's schedule page: its logo, its theme, the alert banner above it and its blocks (the
 * schedule and the promotions). The screen hands its navigator to [navigationListener].
 */
interface ChannelScheduleContract {
    val navigationListener: WeakNavigationListener

    /** The channel's logo. */
    val headerBlock: ButtonModel

    val pageTheme: Network2

    fun onRefresh()

    /** The alert banner. */
    val alertsState: Notice

    val blockStream: Flow<List<BlockItemViewModel>>

    /** Shown once the page has loaded. */
    val selectionState: BlockUiState
}
