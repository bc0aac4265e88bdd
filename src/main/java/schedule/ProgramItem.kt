/*
 * Row model for one program in a channel's day schedule, which can expand to show that program's
 * details. All rows of a list share one expandedIndex value, which holds the position of the
 * expanded row or -1, so opening one row closes whichever was open. The expand button writes that
 * shared value, and startLabel reads it back as this row's expanded state. productDetails loads
 * and wraps the detail only while that state is true.
 */
package schedule

import actions.ActionHandler as ClickAction
import actions.BannerAction as IconModel
import analytics2.AnalyticEventBuilder
import analytics2.EventValue
import analytics2.toProductEventInfo
import app.mapping.toButtonModel
import app.mapping.toLabel
import app.model.Network2
import app.navigation.TermsViewCallbacks
import app.product.similar.DismissViewedProductUseCase
import app.product.similar.FetchProgramDetailUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import deferred.CompletableValue
import deferred.Publishers
import deferred.constantOf
import deferred.distinct
import deferred.filter
import deferred.map
import deferred.switchMap
import flow.Flow
import ui.contract.ProgramDetail
import app.poster.ImageAsset as IconType
import domain.programdetail.ProgramItem as ProgramBlock
import ui.contract.ProgramItem as ProgramEntry
import ui.contract.ScheduleItem as ScheduleEntry
import viewmodel.BaseViewModel

class ProgramItem(
    private val programPresenter: ProgramBlock,
    fetchProgramDetailUseCase: FetchProgramDetailUseCase,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    dismissViewedProductUseCase: DismissViewedProductUseCase,
    index: Int,
    isSelected: Boolean,
    expandedIndex: CompletableValue<Int>,
    override val theme: Network2,
    navigationDelegate: TermsViewCallbacks
) : BaseViewModel(), ProgramEntry, ScheduleEntry {
    private val programId = programPresenter.timeText
    override val startTime = programPresenter.titleLabel.toLabel()
    override val title = programPresenter.descriptionLabel.toLabel()
    override val subtitle = programPresenter.subtitleLabel?.toLabel()

    override val placeholder = Publishers.just(isSelected)
    /**
     * True only when this row has an expand button and the shared index equals its position;
     * distinct drops repeated values, so the icon and the details react only to real changes.
     */
    override val startLabel: Flow<Boolean> = expandedIndex.map { expandButton != null && it == index }.distinct()

    /**
     * Null when the program has no details button, and then this row can never be expanded.
     */
    override val expandButton = programPresenter.detailsButton?.toButtonModel { button ->
        button.arrowIcon = startLabel.map { expanded -> IconModel(if (expanded) IconType.CLOSE else IconType.PLUS) }
        button.clickAction = constantOf(ClickAction {
            // Tapping the expanded program collapses it, any other tap expands this one
            val newIndex = if (expandedIndex.value != index) {
                val product = programPresenter.program.product
                if (product != null) {
                    // Analytics are sent only when expanding, and only for programs that carry a
                    // product.
                    trackAnalyticsEventUseCase.track(
                        AnalyticEventBuilder.scheduleActionEvent(EventValue.EXPAND_SHOW, product.toProductEventInfo())
                    )
                }
                index
            } else {
                -1
            }
            // For example, with row 2 open, tapping row 5 sets 5 and row 2's startLabel turns
            // false; tapping row 5 again sets -1, which closes every row.
            expandedIndex.setValue(newIndex)
        })
    }

    /**
     * Each time this row becomes expanded, a fresh fetch keyed by timeText replaces the previous
     * one, and collapsing emits nothing here. Results without data are skipped, and a row without
     * timeText yields null.
     */
    override val productDetails: Flow<ProgramDetail?> = startLabel.filter { it }.switchMap<Boolean, ProgramDetail?> {
        programPresenter.timeText?.let { id ->
            fetchProgramDetailUseCase.fetch(id)
                .filter { result -> result.data != null }
                .map<_, ProgramDetail?> { result ->
                    ProgramDetailViewModel(
                        result.data!!,
                        navigationDelegate,
                        trackAnalyticsEventUseCase,
                        dismissViewedProductUseCase
                    )
                }
        } ?: Publishers.just(null)
    }

    override val type = ScheduleEntry.ItemType.PROGRAM
    /**
     * Falls back to the empty string when the program has no timeText.
     */
    override val id = programPresenter.timeText ?: ""

    /**
     * Setting the shared index here lets the selected program open by itself; because each
     * setValue overwrites the last, only the last row built as selected stays open.
     */
    init {
        if (isSelected) {
            expandedIndex.setValue(index)
        }
    }
}
