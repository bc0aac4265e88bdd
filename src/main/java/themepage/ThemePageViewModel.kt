/*
 * Turns a theme page's block list into LiveData for the screen. The whole list feeds content. The
 * first hero block feeds title, description, badge, an optional subtitle and the chip summary. The
 * first product-set block feeds the filter button. Both block lookups use first, so a list without
 * that block type throws inside that stream, which then passes through retry. When cleared, the
 * repository scope's navigation delegate becomes a no-op listener.
 */
package themepage

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.content.model.BlockItemViewModel
import app.core.NoOpNavigationListener
import app.core.AppComponentHolder
import app.di.viewFactory
import app.imageflow.TextStyles
import app.navigation.ThemePageNavigationInfo
import app.productset.HeroModel
import app.productset.ProductSetContent
import binding.ActionModel
import binding.BindingText
import binding.ImageViewModel
import deferred.filter
import deferred.map
import deferred.retry
import deferred.toLiveData
import java.util.Optional

class ThemePageViewModel(
    navigationInfo: ThemePageNavigationInfo
)
: ViewModel() {
    /**
     * Its blocks flow is shared: content, banner and grid get the same blocks.
     */
    val repository =
        AppComponentHolder.component
            .viewFactory
            .createThemePage(navigationInfo)

    val content: LiveData<List<BlockItemViewModel>>
            = repository.blocks.toLiveData()

    /**
     * All hero-derived values below share this one lookup and its retry.
     */
    private val banner = repository.blocks
        .map(FindBannerBlock::findBannerBlock)
        .retry()

    private val grid = repository.blocks
        .map(FindGridBlock::findGridBlock)
        .retry()

    val title: LiveData<BindingText>
            = banner.map(TitleExtractor::extractTitle)
        .toLiveData()

    val description: LiveData<BindingText>
            = banner.map(DescriptionExtractor::extractDescription)
        .toLiveData()

    val links: LiveData<ImageViewModel>
            = banner.map(LinksExtractor::extractLinks)
        .toLiveData()

    /**
     * The subtitle may be null, so nulls are filtered out before requireItem asserts non-null. A
     * page without a subtitle emits nothing here rather than a null value. Swapping the filter and
     * the map would throw on null.
     */
    val headerItem: LiveData<ImageViewModel> =
        banner
            .map(HeaderItemExtractor::extractHeaderItem)
            .filter(IsPresentPredicate::isPresent)
            .map(RequireItem::requireItem)
            .toLiveData()

    val gridContent: LiveData<ActionModel>
            = grid.map(GridContentExtractor::extractGridContent)
        .toLiveData()

    val summary: LiveData<Pair<ImageViewModel?, Boolean>>
            = banner
        .map(SummaryBuilder::buildSummary)
        .toLiveData()

    /**
     * After clearing, navigation through the repository's scope reaches a no-op listener.
     */
    override fun onCleared() {
        super.onCleared()
        repository.scope.setDelegate(NoOpNavigationListener)
    }

    private object FindBannerBlock {
        /**
         * The Optional is never empty: first either finds a hero block or throws, so the get()
         * calls in the extractors below always find a value.
         */
        fun findBannerBlock(blocks: List<BlockItemViewModel>)
            : Optional<HeroModel>
            = Optional.of(blocks.first { it is HeroModel } as HeroModel)
    }

    private object FindGridBlock {
        /**
         * As with the hero lookup, a list with no product-set block throws here instead of giving
         * an empty Optional.
         */
        fun findGridBlock(blocks: List<BlockItemViewModel>): Optional<ProductSetContent>
            = Optional.of(blocks.first { it is ProductSetContent } as ProductSetContent)
    }

    private object TitleExtractor {
        fun extractTitle(it: Optional<HeroModel>): BindingText
            = it.get().title
    }

    private object DescriptionExtractor {
        fun extractDescription(it: Optional<HeroModel>): BindingText
            = it.get().description
    }

    private object LinksExtractor {
        fun extractLinks(it: Optional<HeroModel>): ImageViewModel
            = it.get().badge
    }

    private object HeaderItemExtractor {
        fun extractHeaderItem(it: Optional<HeroModel>): ImageViewModel?
            = it.get().subtitle
    }

    private object RequireItem {
        /**
         * Only reached after isPresent has passed in the headerItem chain, so the assertion there
         * cannot fail.
         */
        fun requireItem(i: ImageViewModel?): ImageViewModel
            = i!!
    }

    private object IsPresentPredicate {
        fun isPresent(i: ImageViewModel?): Boolean = i != null
    }

    private object GridContentExtractor {
        fun extractGridContent(it: Optional<ProductSetContent>): ActionModel
            = it.get().filterButton
    }

    private object SummaryBuilder {
        fun buildSummary(optionalHeader: Optional<HeroModel>): Pair<ImageViewModel?, Boolean>
            = optionalHeader.get().let {
            // The first value is the link image (the chip) and the second whether it is featured.
            it.chip to it.isHighlighted
        }
    }

}
