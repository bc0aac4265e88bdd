/*
 * Drives a promotional banner carousel that scrolls by itself. Each banner becomes a
 * PromotionalBannerItem that carries its index. A virtual page count far larger than the banner
 * list lets paging run a long way before it reaches an end, and each page maps back onto a banner
 * by modulo. currentPageState holds the current page: setCurrentPage writes pages into it,
 * startAutoScroll schedules a job after defaultInterval that moves it forward by one, and
 * stopAutoScroll cancels that job.
 */
package app.collection.ui

import app.content.model.PageContent
import app.graphql.model.TypedContent
import app.navigation.NavigationDelegate
import app.product.similar.MarkAsFavoriteUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import app.promo.model.PromotionalBannersBlock
import app.state.AtomicRefFactory
import app.state.AtomicRefWrapper
import app.timer.ScheduledJob
import app.timer.TaskScheduler
import deferred.map
import deferred.CompletableValue
import deferred.Publishers
import deferred.filter
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import flow.Flow
import viewmodel.BaseViewModel

class PromotionalBannersStripViewModel(
    promotionalBannersPresenter: PromotionalBannersBlock,
    markAsFavoriteUseCase: MarkAsFavoriteUseCase,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    isLoggedInPublisher: Flow<Boolean>,
    navigationDelegate: NavigationDelegate,
    private val timerFactory: TaskScheduler,
) : BaseViewModel(), PageContent {

    override val banners: List<PromotionalBannerItem> = promotionalBannersPresenter.banners.mapIndexed { index, banner ->
        PromotionalBannerItem(
            banner,
            markAsFavoriteUseCase,
            trackAnalyticsEventUseCase,
            isLoggedInPublisher,
            navigationDelegate,
            index
        )
    }

    /**
     * With 3 banners this gives 30,000 virtual pages.
     */
    override val bannerCount: Int = promotionalBannersPresenter.banners.size * 10_000

    /**
     * Paging starts in the middle: with 3 banners it starts at page 15,000, which maps to banner
     * 15,000 % 3 = 0.
     */
    override val currentPageState: CompletableValue<Int?> = Publishers.just(bannerCount / 2)
    val pageFlow = currentPageState.map {
        // A null page stays null; otherwise page 15,001 with 3 banners maps to banner 1.
        it?.let { page -> banners[page % banners.size] }
    }

    private val isDisplayed by AtomicRefFactory.wrap(true)
    private val timerHolder = AtomicRefWrapper<ScheduledJob?>(null)

    override val contentType: TypedContent = promotionalBannersPresenter.action

    override fun setCurrentPage(page: Int) {
        val i = currentPageState.value
        // The page is written only when it differs from the stored value, so reporting the same
        // page again causes no new write.
        if (i == null || page != i) {
            currentPageState.value = page
        }
    }

    override fun startAutoScroll() {
        // Auto-scroll does nothing unless isDisplayed is true.
        if (isDisplayed != true) return
        // Any earlier job is cancelled before the new one is stored, so it is not left running
        // alongside the new one.
        timerHolder.current?.cancel()
        val timer = timerFactory.schedule(
            defaultInterval
        ) {
            val page = currentPageState.value
            // A null page stays null, so the timer does not move a pager that has no page yet.
            currentPageState.value = page?.plus(1)
        }
        timerHolder.setOrThrow(
            timerHolder.current,
            timer
        )
    }

    override fun stopAutoScroll() {
        timerHolder.current?.cancel()
        timerHolder.setOrThrow(timerHolder.current, null)
    }

    companion object {
        private val defaultInterval = 8.seconds

        /**
         * Exposes the same 8-second interval that the scheduled job uses.
         */
        fun getIntervalMillis(): Duration = defaultInterval
    }
}
