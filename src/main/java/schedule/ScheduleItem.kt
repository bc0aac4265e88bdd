/*
 * Schedule section for one channel: a row of day cards above the program list for the chosen day.
 * Tapping a day card writes currentIndex, which fetches that day's programs again. Each new
 * schedule, or any change of showAllPrograms, rebuilds the ProgramItem rows through combineItems.
 * selectedIndex is the expanded-row index shared by all rows of the current list, and pageIndex is
 * written on each rebuild.
 */
package schedule

import actions.ActionHandler as ClickAction
import analytics2.AnalyticEventBuilder
import app.graphql.model.BlockContentTypes.INSTANCE as BlockContentTypes
import app.graphql.model.TypedContent
import app.mapping.toPlainText
import app.model.Network2
import app.navigation.TermsViewCallbacks
import app.product.similar.DismissViewedProductUseCase
import app.product.similar.FetchProgramDetailUseCase
import app.product.similar.FetchProgramsUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import deferred.CompletableValue
import deferred.Publishers
import deferred.constantListOf
import deferred.constantOf
import deferred.map
import deferred.switchMap
import binding.ContentReference
import combine.combinePair
import domain.programdetail.ScheduleBlock
import domain.programdetail.ScheduleDay
import domain.date.value
import ui.contract.DayScheduleItem as ScheduleDayItem
import ui.contract.ScheduleItem as ScheduleEntry
import ui.contract.ScheduleViewModelItem as ScheduleSection
import viewmodel.BaseViewModel

class ScheduleItem(
    private val schedulePresenter: ScheduleBlock,
    fetchProgramsUseCase: FetchProgramsUseCase,
    fetchProgramDetailUseCase: FetchProgramDetailUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val dismissViewedProductUseCase: DismissViewedProductUseCase,
    private val navigationDelegate: TermsViewCallbacks
) : BaseViewModel(), ScheduleSection {
    /**
     * The first day shown is the one at position 14, so days must have an entry there, just as for
     * every index a day card can set.
     */
    override val currentIndex = Publishers.just(14)
    val selectedIndex = Publishers.just(-1)

    /**
     * switchMap drops the fetch for the previous day once another day is chosen; a missing
     * channelId is sent as an empty string.
     */
    private val programsResult = currentIndex.switchMap { dayIndex ->
        val channelId = schedulePresenter.channelId ?: ""
        fetchProgramsUseCase.fetch(channelId, schedulePresenter.days[dayIndex].dayDate)
    }
    private val programSchedule = programsResult.map { it.data }
    private val showAllPrograms = Publishers.just(false)

    val pageIndex = Publishers.just(0)

    /**
     * combineItems reads programSchedule and showAllPrograms at once, so both are declared above
     * this line.
     */
    override val combined = combineItems(
        showAllPrograms,
        selectedIndex,
        fetchProgramDetailUseCase,
        schedulePresenter.channel
    )

    override val items = constantListOf(schedulePresenter.days.mapIndexed { i, day ->
        createCardItem(day, i).apply {
            // Each card captures its own position i, so a tap selects that day, and both its
            // indicator and the program list follow from currentIndex.
            clickAction = constantOf(ClickAction {
                trackAnalyticsEventUseCase.track(AnalyticEventBuilder.scheduleDayEvent(day.dayDate.value))
                currentIndex.setValue(i)
            })
        }
    })

    override val contentType: TypedContent = BlockContentTypes.scheduleContent
    override val title = schedulePresenter.channelName.toPlainText()
    /**
     * Joins content type and channel id; a null channelId becomes the text "null" here.
     */
    override val id: String = "$contentType${schedulePresenter.channelId}"

    /**
     * Only another ScheduleItem can match, and only by id, so two sections for the same channel
     * compare equal.
     */
    override fun isContentEqual(other: ContentReference) = when (other) {
        is ScheduleItem -> id == other.id
        else -> false
    }

    private fun combineItems(
        showAllProgramViewed: CompletableValue<Boolean>,
        indexChange: CompletableValue<Int>,
        fetchProgramDetailUseCase: FetchProgramDetailUseCase,
        theme: Network2
    ) = programSchedule.combinePair(showAllPrograms).switchMap { (schedule, showAll) ->
        indexChange.setValue(-1)
        val visibleItems = if (schedule != null && showAll != null) {
            val programs = schedule.programItems.mapIndexed { index, program ->
                ProgramItem(
                    program,
                    fetchProgramDetailUseCase,
                    trackAnalyticsEventUseCase,
                    dismissViewedProductUseCase,
                    index,
                    schedule.currentIndex == index,
                    indexChange,
                    theme,
                    navigationDelegate
                )
            }
            val entries = ArrayList<ScheduleEntry>()
            // A ShowMoreItem leads the list only when the schedule marks a current program and not
            // all programs are shown yet; tapping it sets showAllPrograms, which reruns this block
            // without it.
            if (schedule.currentIndex > -1 && !showAll) {
                entries.add(ShowMoreItem(schedule.todayButton, showAllProgramViewed, theme))
                pageIndex.setValue(0)
            } else {
                pageIndex.setValue(schedule.pageIndex)
            }
            // Until all programs are shown, the ones up to pageIndex are left out
            entries.addAll(programs.filterIndexed { index, _ -> showAll || index > schedule.pageIndex })
            entries.toList()
        } else {
            // Emits null instead of an empty list when either the schedule or the flag is missing.
            null
        }
        Publishers.just(visibleItems)
    }

    /**
     * indicator is true only on the card whose position equals currentIndex.
     */
    private fun createCardItem(day: ScheduleDay, index: Int): ScheduleDayItem =
        ScheduleDayItem(day, schedulePresenter.channel).apply {
            indicator = currentIndex.map { it == index }
        }
}
