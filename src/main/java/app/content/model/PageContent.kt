package app.content.model

import flow.Flow

/**
 * A carousel of banners that scrolls by itself. It reports [bannerCount] pages, more than it has
 * banners, so that it can loop; [currentPage] follows the page shown.
 */
interface PageContent {
    fun banners(): List<CardModel>

    fun bannerCount(): Int

    fun currentPage(): Flow<Int>

    fun onPageSelected(position: Int)

    fun pauseAutoScroll()

    fun resumeAutoScroll()

    val tiles: List<CardModel>? get() = null
    val pages: List<CardModel>? get() = null
}
