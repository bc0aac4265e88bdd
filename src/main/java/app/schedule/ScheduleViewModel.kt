/*
 * Exposes one channel's schedule as LiveData derived from a ChannelScheduleContract's block
 * stream. The stream splits into two flows: the first ScheduleViewModelItem feeds the day header,
 * current index, title and combined values, while the first ScheduleList feeds programs, title and
 * artwork. Collection is tied to a CancellableScope that onCleared cancels.
 */
package app.schedule

import androidx.lifecycle.ViewModel
import app.core.AppComponentHolder
import app.di.viewFactory
import app.core.NoOpNavigationListener
import app.core.collectUntilCancelled
import cancellation.CancellableScope
import com.tv5.common.models.ChannelType
import deferred.distinctUntilChanged
import deferred.liveData
import deferred.onlyFirst
import deferred.retry
import deferred.switchMap
import ui.contract.ChannelScheduleContract
import ui.contract.ScheduleList
import ui.contract.ScheduleViewModelItem

class ScheduleViewModel(channelType: ChannelType): ViewModel() {
    private val disposables = CancellableScope()
    val source: ChannelScheduleContract = AppComponentHolder.component.viewFactory.createChannelGrid(channelType)

    init {
        source.blockStream.collectUntilCancelled(disposables)
    }

    /**
     * first throws NoSuchElementException when a block list holds no ScheduleViewModelItem,
     * whereas the items flow below yields null and its mappers use safe calls.
     */
    private val dayFlow = source.blockStream
        .onlyFirst { it.first { item -> item is ScheduleViewModelItem } as ScheduleViewModelItem }
        .retry()

    private val itemsFlow = source.blockStream
        .onlyFirst { it.filterIsInstance<ScheduleList>().firstOrNull() }
        .retry()

    val programs = itemsFlow.onlyFirst { it?.items }.liveData
    val titleLive = itemsFlow.onlyFirst { it?.title }.liveData
    val artwork = itemsFlow.onlyFirst { it?.metadata }.liveData

    val dayHeader = dayFlow.switchMap { it.items }.liveData
    /**
     * Equal consecutive indexes are dropped so observers only see actual changes of the current
     * day.
     */
    val nextLive = dayFlow.switchMap { it.currentIndex }.distinctUntilChanged().liveData
    val headerTitle = dayFlow.onlyFirst { it.title }.liveData
    val lastLive = dayFlow.switchMap { it.combined }.liveData

    /**
     * Cancels the scope first, then replaces the navigation delegate with a no-op so the source's
     * navigation events stop reaching the previous delegate.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.cancel()
        source.navigationListener.setDelegate(NoOpNavigationListener)
    }
}
