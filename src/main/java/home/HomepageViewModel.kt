package home

import analytics2.AnalyticsTracker
import app.analytics2.ResumableViewModel
import app.collection.ui.PageBlocksViewModel
import app.di.BlockViewModelFactory
import app.navigation.WeakNavigationListener
import app.product.similar.HomepageContract
import app.product.similar.TermsInfoUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import deferred.filter
import deferred.map
import flow.Flow

/**
 * The home page: its blocks (the page of the backend's home), the navigation listener its blocks'
 * clicks go to, and whether the signed-in user must be shown the terms.
 */
class HomepageViewModel(
    listMapper: HomepageContract,
    blockFactory: BlockViewModelFactory,
    private val localeMapper: TrackAnalyticsEventUseCase,
    private val programsDataSource: TermsInfoUseCase,
) : PageBlocksViewModel(listMapper, blockFactory), ResumableViewModel {

    override val screen = WeakNavigationListener()

    fun navigation(): WeakNavigationListener = screen

    /**
     * Emits once the user's profile and the settings are known: never accepted, or accepted at a
     * date the terms' last change is compared with. A signed-out user emits nothing.
     */
    fun termsPopUpState(): Flow<TermsDisplayState> =
        programsDataSource.observeUserInfo()
            .filter { it.data != null }
            .map { state ->
                val (userInfo, settings) = state.data!!
                if (userInfo.termsAcceptedAt == null) {
                    TermsDisplayState.NotAccepted
                } else {
                    TermsDisplayState.Accepted(userInfo.termsAcceptedAt, settings.termsUpdatedAt)
                }
            }

    override fun onResumed() = AnalyticsTracker.trackHome()
}
