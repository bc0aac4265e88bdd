package app.di

import app.channel.ChannelBannerViewModel
import app.channel.blocks.ChannelBannerItem
import app.channel.blocks.ChannelsStripItem
import app.collection.ui.ProductCarouselItem
import app.collection.ui.ProductGridViewModel
import app.collection.ui.ProductPageViewModel
import app.collection.ui.ProductListViewModel
import app.collection.ui.ProductSectionItem
import app.collection.ui.ProductSectionViewModel
import app.collection.ui.ProductStripViewModel
import app.collection.ui.ProductSummaryViewModel
import app.collection.ui.ProductTagsItem
import app.collection.ui.PromotionalBannersStripViewModel
import app.collection.ui.TooltipProductViewModel
import app.content.model.BlockItemViewModel
import app.content.model.ProductBannerViewModel
import app.navigation.TermsViewCallbacks
import app.product.blocks.PlayableProductsStripPresenter
import app.product.blocks.ProductAdditionalInfoBlock
import app.product.blocks.ProductBannerBlock
import app.product.blocks.ProductTagsPresenter
import app.product.blocks.SimilarProductsStripPresenter
import app.product.similar.ActionCallback
import app.product.similar.DismissViewedProductUseCase
import app.product.similar.FetchProgramDetailUseCase
import app.product.similar.FetchProgramsUseCase
import app.product.similar.MarkAsFavoriteUseCase
import app.product.similar.TrackAnalyticsEventUseCase
import app.productpage2.PlayableProductsStripItem
import app.productset.ProductSetBanner
import app.productset.ProductSetGrid
import app.products.ProductSetBannerBlock
import app.products.ProductSetGridBlock
import app.products.ProductSetListBlock
import app.promo.model.ContentBlock
import app.promo.model.PromotionalBannersBlock
import app.strip.ArtisanStripViewModel
import app.strips.FavoriteProductsStrip
import app.strips.RecommendedProductsStrip
import app.strips.SimilarProductsStrip
import app.strips.ViewedProductsStrip
import domain.programdetail.ScheduleBlock
import domain.programdetail.SchedulePromotionsBlock
import flow.Flow
import schedule.ScheduleItem
import schedule.SchedulePromotions
import scheduling.DefaultTaskScheduler
import searchresults.SearchEpisodesResults
import searchresults.SearchOtherResults
import searchresults.SearchProductSetResults
import searchresults.SearchRootProductsResults
import app.search.SearchEpisodesBlock
import app.search.SearchOtherResultsBlock
import app.search.SearchProductSetsBlock
import app.search.SearchRootProductsBlock
import app.about.AdsBlock
import app.ads.AdsBlockViewModel
import app.collection.ui.CreateAccountTeaserViewModel
import app.learning.LearningActivitiesBlockPresenter
import app.learning.LearningActivitiesViewModel
import app.promo.model.CreateAccountTeaserBlock

/**
 * The page blocks' view model factory over the app's object graph.
 */
val ProductBlockModule.blockViewModelFactory: BlockViewModelFactory
    get() = BlockViewModelFactory(
        trackAnalyticsEventUseCase,
        dismissViewedProductUseCase,
        markAsFavoriteUseCase,
        tooltipsUseCase,
        isLoggedIn,
        fetchProgramsUseCase,
        fetchProgramDetailUseCase,
    )

/**
 * Builds the view model of each page block, its clicks going to the page's navigation listener.
 * A block with no view model gives null and is left out of the page.
 */
class BlockViewModelFactory(
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val dismissViewedProductUseCase: DismissViewedProductUseCase,
    private val markAsFavoriteUseCase: MarkAsFavoriteUseCase,
    private val tooltipsUseCase: ActionCallback,
    private val isLoggedIn: Flow<Boolean>,
    private val fetchProgramsUseCase: FetchProgramsUseCase,
    private val fetchProgramDetailUseCase: FetchProgramDetailUseCase,
) {
    /**
     * slug is the page's collection slug (product pages); index is the block's position on the
     * page (strips report it in their analytics).
     */
    fun create(
        block: ContentBlock,
        navigationDelegate: TermsViewCallbacks,
        slug: String?,
        index: Int? = null,
    ): BlockItemViewModel? =
        when (block) {
            is ArtisanStripViewModel ->
                ProductStripViewModel(block, navigationDelegate, trackAnalyticsEventUseCase, dismissViewedProductUseCase, index)
            is FavoriteProductsStrip ->
                ProductListViewModel(block, navigationDelegate, trackAnalyticsEventUseCase, dismissViewedProductUseCase)
            is RecommendedProductsStrip ->
                ProductGridViewModel(block, navigationDelegate, trackAnalyticsEventUseCase, dismissViewedProductUseCase)
            is ViewedProductsStrip ->
                TooltipProductViewModel(block, navigationDelegate, trackAnalyticsEventUseCase, dismissViewedProductUseCase, tooltipsUseCase)
            is SimilarProductsStrip ->
                ProductSectionViewModel(block, navigationDelegate, trackAnalyticsEventUseCase, dismissViewedProductUseCase)
            is SimilarProductsStripPresenter ->
                ProductSectionItem(block, navigationDelegate, trackAnalyticsEventUseCase, dismissViewedProductUseCase)
            is PlayableProductsStripPresenter ->
                PlayableProductsStripItem(block, navigationDelegate, trackAnalyticsEventUseCase, dismissViewedProductUseCase, slug ?: "")
            is ProductSetListBlock ->
                ProductCarouselItem(block, navigationDelegate, trackAnalyticsEventUseCase, dismissViewedProductUseCase)
            is ProductSetGridBlock ->
                ProductSetGrid(block, navigationDelegate, trackAnalyticsEventUseCase, dismissViewedProductUseCase)
            is ProductSetBannerBlock -> ProductSetBanner(block, navigationDelegate)
            is PromotionalBannersBlock ->
                PromotionalBannersStripViewModel(
                    block,
                    markAsFavoriteUseCase,
                    trackAnalyticsEventUseCase,
                    isLoggedIn,
                    navigationDelegate,
                    DefaultTaskScheduler.create(),
                )
            is ProductBannerBlock ->
                ProductBannerViewModel(block, navigationDelegate, markAsFavoriteUseCase, trackAnalyticsEventUseCase, isLoggedIn, slug ?: "")
            is ProductTagsPresenter -> ProductTagsItem(block, navigationDelegate)
            is ProductAdditionalInfoBlock -> ProductPageViewModel(block, navigationDelegate)
            is ChannelBannerItem -> ChannelBannerViewModel(block, navigationDelegate)
            is ChannelsStripItem -> ProductSummaryViewModel(index.toString(), block, navigationDelegate)
            is ScheduleBlock ->
                ScheduleItem(
                    block,
                    fetchProgramsUseCase,
                    fetchProgramDetailUseCase,
                    trackAnalyticsEventUseCase,
                    dismissViewedProductUseCase,
                    navigationDelegate,
                )
            is SchedulePromotionsBlock -> SchedulePromotions(block)
            is SearchEpisodesBlock ->
                SearchEpisodesResults(block, navigationDelegate, trackAnalyticsEventUseCase, dismissViewedProductUseCase)
            is SearchOtherResultsBlock -> SearchOtherResults(block, navigationDelegate, trackAnalyticsEventUseCase)
            is SearchProductSetsBlock -> SearchProductSetResults(block, navigationDelegate)
            is SearchRootProductsBlock ->
                SearchRootProductsResults(block, navigationDelegate, trackAnalyticsEventUseCase, dismissViewedProductUseCase)
            is LearningActivitiesBlockPresenter -> LearningActivitiesViewModel(block)
            is CreateAccountTeaserBlock ->
                CreateAccountTeaserViewModel(block, navigationDelegate, trackAnalyticsEventUseCase, dismissViewedProductUseCase, isLoggedIn)
            is AdsBlock -> AdsBlockViewModel(block)
            else -> null
        }
}
