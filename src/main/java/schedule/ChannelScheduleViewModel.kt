package schedule

import app.navigation.WeakNavigationListener
import com.tv5.common.models.ChannelType
import app.alerts.Notice
import app.alerts.createAlert
import deferred.asSingleFlow
import deferred.filter
import deferred.switchMap
import deferred.map
import deferred.retry
import deferred.share
import binding.BlockUiState
import ui.contract.ChannelScheduleContract
import analytics2.AnalyticEventBuilder
import analytics2.AnalyticsTracker
import we.ButtonModel
import components.ComponentModel as LabelModel
import we.ImageFactory
import app.product.similar.AddDismissedAlertIdUseCase
import app.product.similar.FetchAlertsUseCase
import app.product.similar.FetchSchedulePageBlockUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import app.di.BlockViewModelFactory

class ChannelScheduleViewModel(
    private val detailMapper: FetchSchedulePageBlockUseCase,
    episodeListMapper: FetchAlertsUseCase,
    categoryMapper: AddDismissedAlertIdUseCase,
    blockFactory: BlockViewModelFactory,
    localeMapper: TrackAnalyticsEventUseCase,
    private val channelType: ChannelType
) : ChannelScheduleContract {
    /**
     * The channel event is only sent for channels that map to one. The channel selection is
     * tracked for every channel type.
     */
    init {
        channelType.toAnalyticsEvent()?.let { eventType ->
            localeMapper.track(
                AnalyticEventBuilder.menuClickEvent(eventType)
            )
        }
        AnalyticsTracker.trackChannelSelect(channelType)
    }

    override val navigationListener: WeakNavigationListener = WeakNavigationListener()
    override val headerBlock: ButtonModel = ButtonModel(ImageFactory.create(title = channelType.toImageResource()))
    override val pageTheme = channelType.toPageTheme()

    override fun onRefresh() {
    }

    // Keeps the channel's own alert when it is enabled, otherwise falls back to the general alerts.
    override val alertsState: Notice =
        episodeListMapper.fetch(channelType).switchMap { resource ->
            if (resource.data?.alert?.isActive == true) {
                // The channel's own alert is re-emitted once, and the general alerts are not
                // fetched (a fallback started while it was loading is dropped).
                resource.asSingleFlow()
            } else {
                // Used when the channel alert is missing, disabled, or the resource has no data.
                episodeListMapper.fetchAll()
            }
        }.createAlert(categoryMapper)

    private val scheduleBlocks =
        detailMapper.fetch(channelType)
    /**
     * Resources without data are dropped, and the non-null assertion below relies on that filter.
     * Blocks the factory cannot build (null) are left out. Shared, so every reader of the page
     * (days, programs, promotions) gets the same view models.
     */
    override val blockStream =
        scheduleBlocks.filter { resource -> resource.data != null }
            .map { resource ->
                resource.data!!.mapNotNull { blockItem ->
                    blockFactory.create(blockItem, navigationListener, null)
                }
            }
            .retry()
            .share()

    /**
     * Pairs each built view model with its block's label text and passes the block's position to
     * the factory.
     */
    private val blockItems =
        scheduleBlocks.filter { resource -> resource.data != null }
            .map { resource ->
                resource.data!!.mapIndexedNotNull { index, blockItem ->
                    blockFactory.create(blockItem, navigationListener, null, index)
                        ?.let { (blockItem.label?.text ?: "") to it }
                }
            }
            .retry()

    override val selectionState: BlockUiState =
        LabelModel().apply {
            // The label is visible only while the latest schedule resource is not loading.
            setVisible(scheduleBlocks.map { resource -> !resource.isLoading })
        }
}
