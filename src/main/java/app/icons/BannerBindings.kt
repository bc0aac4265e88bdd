/*
 * Wires the promotional banner carousel to a PageContent view model. bindTiles gives the
 * ViewPager2 a wrap-around BannerAdapter sized by bannerCount, a peeking page transform, and
 * callbacks that pass each selected position to setCurrentPage and call stopAutoScroll and
 * startAutoScroll around user drags. bindBanners adds one indicator tab per banner and observes
 * currentPageState, moving the pager and the indicator to each emitted page. Positions go from the
 * pager to the view model and come back through currentPageState, where the comparison with
 * currentItem avoids selecting the page just chosen a second time.
 */
@file:JvmName("BannerBindings")

package app.icons

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.content.model.CardModel
import app.content.model.PageContent
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R
import com.google.android.material.tabs.TabLayout
import deferred.observeFlow

fun ViewPager2.bindTiles(viewModel: PageContent, pages: List<CardModel>?, owner: LifecycleOwnerWrapper?) {
    if (pages == null || owner == null) return
    // Keeps three pages on each side attached, so the neighbours that translatePage pulls into
    // view are already laid out.
    offscreenPageLimit = 3
    setPageTransformer { page, position -> translatePage(this, page, position) }
    val adapter = BannerAdapter(owner.lifecycleOwner(), viewModel.bannerCount)
    adapter.submitList(pages)
    setAdapter(adapter)
    // Opening in the middle of the virtual range leaves pages to scroll in both directions; with
    // bannerCount 100 the pager starts at 50, which the adapter shows as card 50 % list size.
    setCurrentItem(viewModel.bannerCount / 2, false)
    viewModel.startAutoScroll()
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The stop and start calls surround the page update on every selection, whether it
            // came from a drag or from currentPageState.
            viewModel.stopAutoScroll()
            viewModel.setCurrentPage(position)
            viewModel.startAutoScroll()
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            when (state) {
                ViewPager2.SCROLL_STATE_DRAGGING -> viewModel.stopAutoScroll()
                // Settling follows a drag release or a smooth programmatic scroll, so
                // startAutoScroll runs again in both cases.
                ViewPager2.SCROLL_STATE_SETTLING -> viewModel.startAutoScroll()
            }
        }
    })
}

/**
 * Moves each page against its offset by twice the peek plus the spacing; the page at position 1
 * shifts left by that amount, so its edge shows beside the current page.
 */
private fun translatePage(pager: ViewPager2, page: View, position: Float) {
    val curve = pager.resources
    page.translationX = -(position * (
            (2 * curve.getDimension(R.dimen.home_promotional_banners_peak)) +
                    curve.getDimension(R.dimen.home_promotional_banners_spacing)
            ))
}

fun ConstraintLayout.bindBanners(bannersViewModel: PageContent, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
    val itemBanners = findViewById<ViewPager2>(R.id.carousel)
    val indicators = findViewById<TabLayout>(R.id.page_indicator)
    indicators.removeAllTabs()
    repeat(bannersViewModel.banners.size) {
        indicators.addTab(indicators.newTab())
    }
    // Null pages are skipped; a page equal to currentItem only updates the indicator.
    observeFlow(bannersViewModel.currentPageState, lifecycleOwnerWrapper.lifecycleOwner()) { page ->
        val it = page ?: return@observeFlow
        if (it != itemBanners.currentItem) {
            itemBanners.setCurrentItem(it, true)
        }
        // Maps the virtual page onto a real tab, e.g. page 53 with 5 banners selects tab 3.
        indicators.setScrollPosition(it % bannersViewModel.banners.size, 0f, true)
    }
}
