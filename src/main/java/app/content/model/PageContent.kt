package app.content.model

import binding.ContentReference
import flow.Flow

/**
 * A carousel of banners that scrolls by itself. It reports [bannerCount] pages, more than it has
 * banners, so that it can loop; [currentPageState] follows the page shown. Its layouts read the
 * banners as its pages and tiles. The page has one carousel, named by its content type.
 */
interface PageContent : BlockItemViewModel {
    val banners: List<CardModel>

    val bannerCount: Int

    val currentPageState: Flow<Int?>

    fun setCurrentPage(page: Int)

    fun startAutoScroll()

    fun stopAutoScroll()

    override val id: String get() = contentType.name
    override fun isContentEqual(other: ContentReference): Boolean = this == other
    val pages: List<CardModel>? get() = banners
    val tiles: List<CardModel>? get() = banners
}
