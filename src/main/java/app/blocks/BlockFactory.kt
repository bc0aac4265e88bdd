/*
 * Turns GraphQL block configurations into presentation objects, and builds forms, presenters and
 * state holders that share one translator. createBlock reads the configuration's typeName and
 * resolves it through ContentTypeResolver. It then matches the result against the
 * BlockContentTypes constants in a single when. Each matched branch builds a new object from the
 * configuration passed through identity(), and some branches also pass the translator and the page
 * context. The other methods are one-line factories that take no configuration. The factory's only
 * state is the translator given at construction, and no method here changes it.
 */
package app.blocks

import com.tv5.common.models.Menu
import com.tv5.common.models.Program
import com.tv5.common.models.alerts.Alert

import app.i18n.Translator

import app.graphql.model.ChannelContent
import app.graphql.model.BlockContentTypes.INSTANCE as BlockContentTypes
import app.graphql.model.ContentTypeResolver
import app.graphql.model.GraphQLModelBase
import app.graphql.model.PageTypes.INSTANCE as PageTypes

import blockutils.identity

import alerts2.AlertSelection

import app.promo.model.ContentBlock
import app.promo.model.CreateAccountTeaserBlock
import app.promo.model.CustomHtmlBlock
import app.promo.model.PageMetaDataBlock
import app.promo.model.PromotionalBannerStripBlock
import app.promo.model.PromotionalBannersBlock
import app.promo.model.TwoColumnTextBlock

import app.raltator.RaltatorFeaturedProductBlock
import app.raltator.RaltatorFilesBlock
import app.raltator.RaltatorHeaderCondensedBlock
import app.raltator.FinancialPartnersBlock
import app.raltator.KnowMoreBlock
import app.raltator.PlayableProductsStripBlock
import app.raltator.ProductSummaryBlock
import app.raltator.VideoPlayerBlock
import app.raltator.ProductAdditionalInfoBlock

import app.content.headline.CenteredHeadlineBlock
import app.content.headline.CoverPhotoHeadlineBlock
import app.content.headline.ImageHeadlineBlock
import app.content.headline.TextHeadlineBlock

import ui.header.RaltatorHeaderItem

import raltator.productset.ProductSetGridBlock as RaltatorProductSetGridBlock
import raltator.productset.ProductSetLinkBlock

import app.product.blocks.BiographiesBlockPresenter
import app.product.blocks.ExtrasBlockPresenter
import app.product.blocks.FinancialPartnersSponsorsPresenter
import app.product.blocks.LexiconWordsPresenter
import app.product.blocks.PlayableProductsStripPresenter
import app.product.blocks.ProductAdditionalInfoBlock as ProductAdditionalInformationPresenter
import app.product.blocks.SimilarProductsStripPresenter
import app.product.blocks.ProductTagsPresenter
import app.product.blocks.ProductBannerBlock

import app.learning.LearningActivitiesBlockPresenter

import app.products.ProductSetBannerBlock
import app.products.ProductSetGridBlock
import app.products.ProductSetListBlock

import domain.programdetail.ProgramDetails
import domain.programdetail.ProgramSchedule
import domain.programdetail.ScheduleBlock
import domain.programdetail.SchedulePromotionsBlock

import app.search.SearchEpisodesBlock
import app.search.SearchOtherResultsBlock
import app.search.SearchProductSetsBlock
import app.search.SearchRootProductsBlock

import app.strip.ArtisanStripViewModel

import app.strips.FavoriteProductsStrip
import app.strips.RecommendedProductsStrip
import app.strips.SimilarProductsStrip
import app.strips.ViewedProductsStrip

import app.emailform.EditEmailForm
import ui.editpassword.EditPasswordForm
import app.profile2.EditProfileForm
import app.error.NotFoundPageModel
import app.forgotpassword.ForgotPasswordForm
import loginform.LoginFormState
import app.profile3.TermsScreenState
import app.rating.dialogs.AppRatingDialogs
import app.subscription2.SubscriptionForm
import app.about.AboutBlock
import ph.AboutPagePresenter
import app.about.AdsBlock
import app.videoinfo.VideoPlayerBlock as VideoInfoPlayerBlock
import app.channel.blocks.ChannelBannerItem
import app.channel.blocks.ChannelsStripItem

import app.time.Moment as TimeProvider
import ui.menu.I18nFormatter
import ui.menu.MenuView

/**
 * Holds one Translator and gives it to every object that takes one, so all blocks and screens
 * built by the same factory use the same translator instance. Each call makes a new object, and
 * nothing is cached between calls.
 */
class BlockFactory(private val i18n: Translator) {

    /**
     * Maps one GraphQL block configuration to its presentation object by the type its typename
     * resolves to. The result is null for the group types and for any unsupported type, so callers
     * must skip nulls rather than assume one block per configuration. Blocks built without a page
     * context get PageTypes.defaultPage.
     */
    fun createBlock(blockConfiguration: GraphQLModelBase, context: ChannelContent = PageTypes.defaultPage): ContentBlock? =
            when (ContentTypeResolver.resolve(blockConfiguration.typeName)) {
                // The four headline blocks get only the configuration. They take neither the
                // translator nor the page context, so the page a headline appears on cannot reach
                // them through this factory.
                BlockContentTypes.headlineCenteredContent -> CenteredHeadlineBlock(blockConfiguration.identity())
                BlockContentTypes.headlineWithCoverPhotoContent -> CoverPhotoHeadlineBlock(blockConfiguration.identity())
                BlockContentTypes.headlineWithImageContent -> ImageHeadlineBlock(blockConfiguration.identity())
                BlockContentTypes.headlineWithTextContent -> TextHeadlineBlock(blockConfiguration.identity())
                BlockContentTypes.raltatorFeaturedProductContent -> RaltatorFeaturedProductBlock(blockConfiguration.identity(), i18n)
                BlockContentTypes.raltatorFiles -> RaltatorFilesBlock(blockConfiguration.identity(), i18n)
                BlockContentTypes.raltatorHeaderCondensedContent -> RaltatorHeaderCondensedBlock(blockConfiguration.identity())
                // The header item is one of the branches that also gets the context. When
                // createBlock is called without a context, it receives PageTypes.defaultPage.
                BlockContentTypes.raltatorHeaderContent ->
                    RaltatorHeaderItem(blockConfiguration.identity(), i18n, context)
                BlockContentTypes.raltatorProductAdditionalInformationContent ->
                    ProductAdditionalInfoBlock(blockConfiguration.identity(), i18n)
                BlockContentTypes.raltatorProductFinancialPartnersSponsorsContent ->
                    FinancialPartnersBlock(blockConfiguration.identity(), i18n)
                BlockContentTypes.raltatorProductKnowMoreContent ->
                    KnowMoreBlock(blockConfiguration.identity(), i18n)
                BlockContentTypes.raltatorProductPlayableProductsStripContent ->
                    PlayableProductsStripBlock(blockConfiguration.identity(), i18n, context)
                // The type imported as RaltatorProductSetGridBlock comes from raltator.productset.
                // It is not the ProductSetGridBlock built for productSetGridContent further down,
                // which comes from app.products. The two typenames lead to separate classes that
                // happen to take the same three arguments.
                BlockContentTypes.raltatorProductSetGrid -> RaltatorProductSetGridBlock(blockConfiguration.identity(), i18n, context)
                BlockContentTypes.raltatorProductSetLink -> ProductSetLinkBlock(blockConfiguration.identity())
                BlockContentTypes.raltatorProductSummary -> ProductSummaryBlock(blockConfiguration.identity(), i18n)
                BlockContentTypes.raltatorVideoPlayerContent -> VideoPlayerBlock(blockConfiguration.identity(), i18n)
                BlockContentTypes.twoColumnTextContent -> TwoColumnTextBlock(blockConfiguration.identity())
                BlockContentTypes.pageMetaDataContent -> PageMetaDataBlock(blockConfiguration.identity())
                BlockContentTypes.promotionalBannerContent -> PromotionalBannersBlock(blockConfiguration.identity(), i18n)
                BlockContentTypes.stripContent -> ArtisanStripViewModel(blockConfiguration.identity(), i18n, context)
                // Unlike every other matched branch, this one ignores the configuration entirely.
                // Each promotionalBannerStrip typename produces the same kind of empty-constructed
                // block, whatever fields the configuration carries.
                BlockContentTypes.promotionalBannerStrip -> PromotionalBannerStripBlock()
                // The schedule block gets the translator but no page context. schedulePromotions
                // gets only the configuration.
                BlockContentTypes.scheduleContent -> ScheduleBlock(blockConfiguration.identity(), i18n)
                BlockContentTypes.schedulePromotions -> SchedulePromotionsBlock(blockConfiguration.identity())
                BlockContentTypes.productSetBannerContent -> ProductSetBannerBlock(blockConfiguration.identity(), context)
                BlockContentTypes.productSetGridContent -> ProductSetGridBlock(blockConfiguration.identity(), i18n, context)
                BlockContentTypes.productSetListContent -> ProductSetListBlock(blockConfiguration.identity(), i18n, context)
                BlockContentTypes.productBannerContent -> ProductBannerBlock(blockConfiguration.identity(), i18n, context)
                BlockContentTypes.productTagsContent -> ProductTagsPresenter(blockConfiguration.identity(), context)
                // ProductAdditionalInformationPresenter is an import alias for
                // app.product.blocks.ProductAdditionalInfoBlock. It differs from the app.raltator
                // ProductAdditionalInfoBlock built for
                // raltatorProductAdditionalInformationContent, so the raltator and non-raltator
                // typenames lead to different classes with the same simple name.
                BlockContentTypes.productAdditionalInformationContent -> ProductAdditionalInformationPresenter(blockConfiguration.identity(), i18n)
                BlockContentTypes.productBiographiesContent -> BiographiesBlockPresenter(blockConfiguration.identity())
                BlockContentTypes.productExtrasContent -> ExtrasBlockPresenter(blockConfiguration.identity(), i18n, context)
                BlockContentTypes.productFinancialPartnersSponsorsContent -> FinancialPartnersSponsorsPresenter(blockConfiguration.identity(), i18n)
                BlockContentTypes.productLearningActivitiesContent -> LearningActivitiesBlockPresenter(blockConfiguration.identity(), i18n)
                BlockContentTypes.productLexiconWordsContent -> LexiconWordsPresenter(blockConfiguration.identity(), i18n)
                BlockContentTypes.productPlayableProductsStripContent -> PlayableProductsStripPresenter(blockConfiguration.identity(), i18n, context)
                BlockContentTypes.productSimilarProductsStripContent -> SimilarProductsStripPresenter(blockConfiguration.identity(), i18n, context)
                BlockContentTypes.customHtmlContent -> CustomHtmlBlock(blockConfiguration.identity())
                // The user-specific product strips all get the configuration, the translator and
                // the context. The create-account teaser on the next line follows the same
                // pattern.
                BlockContentTypes.userFavoriteProductsStripContent -> FavoriteProductsStrip(blockConfiguration.identity(), i18n, context)
                BlockContentTypes.createAccountTeaserStripContent -> CreateAccountTeaserBlock(blockConfiguration.identity(), i18n, context)
                BlockContentTypes.userViewedProductsStripContent -> ViewedProductsStrip(blockConfiguration.identity(), i18n, context)
                BlockContentTypes.userViewedProductSimilarProductsStripContent -> SimilarProductsStrip(blockConfiguration.identity(), i18n, context)
                BlockContentTypes.userRecommendedProductsStripContent -> RecommendedProductsStrip(blockConfiguration.identity(), i18n, context)
                // Of the four search blocks, only the root-products and episodes blocks get the
                // page context. The other-results and product-set blocks receive just the
                // configuration and the translator.
                BlockContentTypes.searchRootProductsResultsContent -> SearchRootProductsBlock(blockConfiguration.identity(), i18n, context)
                BlockContentTypes.searchOtherResultsContent -> SearchOtherResultsBlock(blockConfiguration.identity(), i18n)
                BlockContentTypes.searchEpisodesResultsContent -> SearchEpisodesBlock(blockConfiguration.identity(), i18n, context)
                BlockContentTypes.searchProductSetsResultsContent -> SearchProductSetsBlock(blockConfiguration.identity(), i18n)
                BlockContentTypes.adsContent -> AdsBlock(blockConfiguration.identity(), i18n)
                // VideoInfoPlayerBlock is an alias for app.videoinfo.VideoPlayerBlock. It differs
                // from the app.raltator VideoPlayerBlock used for raltatorVideoPlayerContent, even
                // though both take the configuration and the translator.
                BlockContentTypes.videoPlayerContent -> VideoInfoPlayerBlock(blockConfiguration.identity(), i18n)
                BlockContentTypes.channelBannerContent -> ChannelBannerItem(blockConfiguration.identity())
                BlockContentTypes.channelsStripContent -> ChannelsStripItem(blockConfiguration.identity(), context)
                // Both group types resolve to known constants, yet they still yield null after a
                // message printed to standard output. A page whose configuration lists a biography
                // group or an extras group therefore shows nothing for that entry unless the
                // caller handles those typenames itself.
                BlockContentTypes.biographyGroup -> {
                    print("BIOGRAPHY_GROUP should never be constructed with BlockConfiguration, Use PRODUCT_BIOGRAPHIES_CONTENT instead")
                    null
                }
                BlockContentTypes.extrasGroup -> {
                    print("EXTRAS_GROUP should never be constructed with BlockConfiguration, Use PRODUCT_EXTRAS_CONTENT instead")
                    null
                }
                else -> {
                    // Any resolved type not listed above ends here. The raw typeName is printed so
                    // that an unhandled typename can be spotted in the output, and null is
                    // returned instead of throwing, so one unknown block does not stop the rest of
                    // the page from being built.
                    print("Block type not supported: ${blockConfiguration.typeName}")
                    null
                }
            }

    /**
     * Returns an AboutBlock built with the shared translator. The name does not describe the type
     * built here, so callers get exactly this class.
     */
    fun createAdsLoader() = AboutBlock(i18n)

    /**
     * Builds a SubscriptionForm with the translator. The form is what callers of this method
     * receive.
     */
    fun createPlaybackTracker() = SubscriptionForm(i18n)

    /**
     * The only factory method besides createBlock that does not use the translator. The menu goes
     * straight into a new MenuView.
     */
    fun createMenuView(menu: Menu) = MenuView(menu)

    fun createAboutPagePresenter() = AboutPagePresenter(i18n)

    fun createI18nFormatter() = I18nFormatter(i18n)

    /**
     * The alerts array goes into AlertSelection as given. This factory does no filtering, copying
     * or checks for an empty array.
     */
    fun createAlertList(alerts: Array<Alert>) = AlertSelection(alerts)

    /**
     * Builds the details for a single program together with the translator.
     */
    fun createScheduleView(program: Program): ProgramDetails = ProgramDetails(program, i18n)

    /**
     * The clock is read once, at the moment this method is called, and that single moment goes
     * into the schedule with the programs. A schedule made earlier is not given the current time
     * again by this factory.
     */
    fun createScheduleList(programs: Array<Program>): ProgramSchedule =
            ProgramSchedule(programs, TimeProvider.now(), i18n)

    /**
     * Returns an EditEmailForm holding the translator.
     */
    fun createProgressView() = EditEmailForm(i18n)

    /**
     * Returns an EditPasswordForm holding the translator.
     */
    fun createFavoritesStore() = EditPasswordForm(i18n)

    /**
     * Returns an EditProfileForm holding the translator.
     */
    fun createRecommendationsStore() = EditProfileForm(i18n)

    /**
     * Returns a NotFoundPageModel holding the translator.
     */
    fun createViewHistory() = NotFoundPageModel(i18n)

    /**
     * Returns a ForgotPasswordForm holding the translator.
     */
    fun createSearchHistory() = ForgotPasswordForm(i18n)

    /**
     * Returns a LoginFormState holding the translator.
     */
    fun createProductCache() = LoginFormState(i18n)

    /**
     * Returns an AppRatingDialogs instance holding the translator.
     */
    fun createSubscriptionState() = AppRatingDialogs(i18n)

    /**
     * Passes the updated flag unchanged to TermsScreenState along with the translator. This method
     * does nothing else with the flag.
     */
    fun createOfflineBanner(updated: Boolean) = TermsScreenState(updated, i18n)
}
