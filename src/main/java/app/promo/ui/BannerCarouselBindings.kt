/*
 * Binds the promo banner carousel to its page model. Auto scroll starts at bind time and restarts
 * whenever a child is selected. The grid and a tab page indicator follow the model's current page.
 */
package app.promo.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.HorizontalGridView
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R
import com.google.android.material.tabs.TabLayout
import app.content.model.PageContent
import deferred.observeFlow
import deferred.share

fun HorizontalGridView.bindCarousel(viewModel: PageContent, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
    viewModel.startAutoScroll()

    // On each selection, auto scroll is stopped, the selected position becomes the current page,
    // and auto scroll is then started again.
    this.setOnChildSelectedListener { _, _, position, _ ->
        viewModel.apply {
            stopAutoScroll()
            setCurrentPage(position)
            startAutoScroll()
        }
    }
}

fun ConstraintLayout.bindPromoBanners(bannersViewModel: PageContent, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
    val carousel = this.findViewById<HorizontalGridView>(R.id.carousel)
    val tabs     = this.findViewById<TabLayout>(R.id.page_indicator)

    // one indicator tab per banner
    tabs.removeAllTabs()
    // The tabs are rebuilt from scratch on every bind, so the tab count matches the current banner
    // count.
    bannersViewModel.banners.forEach { _ ->
        tabs.addTab(tabs.newTab())
    }

    // A null index is skipped. The indicator uses the index modulo the banner count, so an index
    // past the last banner wraps back onto the tabs; for example, 5 with 3 banners selects tab 2.
    bannersViewModel.currentPageState.share().observeFlow(lifecycleOwnerWrapper.lifecycleOwner) { index->
        carousel.setSelectedPositionSmooth(index ?: return@observeFlow)
        tabs.setScrollPosition(index % bannersViewModel.banners.size, 0f, true)
    }
}
