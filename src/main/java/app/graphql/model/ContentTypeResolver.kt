/*
 * Translates a GraphQL typename string into one of the TypedContent values held by the
 * BlockContentTypes singleton. ContentTypeResolver has a single method, resolve, and keeps no
 * cache or other state of its own. Each call only picks which property of the imported instance to
 * return. An unlisted string does not fail: it resolves to the promotional banner content entry,
 * the same one a real promotional banner typename gets.
 */
package app.graphql.model

import app.graphql.model.BlockContentTypes.INSTANCE as BlockContentTypes

/**
 * The import at the top aliases BlockContentTypes.INSTANCE to the name BlockContentTypes. Inside
 * this file that name therefore means the singleton value rather than its type, and every branch
 * reads a property from that one instance. The object holds no fields, so the result of resolve
 * depends only on the argument and on what those properties return.
 */
object ContentTypeResolver {
    /**
     * The when compares the whole string with ==, so no prefix or suffix matching takes place. An
     * unlisted string lands in else and returns promotionalBannerContent. That includes a case
     * variant such as "artisanblocksadscontent" and "ArtisanBlocksPromotionalBannerStripContent",
     * which has a suffix the listed key lacks. This is the same value
     * "ArtisanBlocksPromotionalBannerContent" maps to, so the return value alone cannot tell an
     * unknown typename from a genuine promotional banner. A new block type needs its own branch
     * here, or it resolves to that entry.
     */
    fun resolve(typename: String): TypedContent {
        // Maps a GraphQL typename to its BlockContentTypes entry. The match is exact and
        // case-sensitive. Entries without the "ArtisanBlocks" prefix, such as "ExtrasGroup" and
        // "BiographyGroup", must match exactly as written. "ArtisanBlocksPromotionalBannerStrip"
        // has no "Content" suffix and must also match as written. Each "Raltator" typename is its
        // own entry, apart from the unprefixed one. For example,
        // "ArtisanBlocksProductSetGridContent" and "ArtisanBlocksRaltatorProductSetGridContent"
        // map to different entries. All keys are distinct, so branch order does not change the
        // result.
        return when (typename) {
            "ArtisanBlocksProductSetBannerContent" -> BlockContentTypes.productSetBannerContent
            "ArtisanBlocksAdsContent" -> BlockContentTypes.adsContent
            "ArtisanBlocksSearchOtherResultsContent" -> BlockContentTypes.searchOtherResultsContent
            "ArtisanBlocksChannelBannerContent" -> BlockContentTypes.channelBannerContent
            "ArtisanBlocksPromotionalBannerContent" -> BlockContentTypes.promotionalBannerContent
            "ArtisanBlocksProductTagsContent" -> BlockContentTypes.productTagsContent
            "ArtisanBlocksRaltatorProductSetGridContent" -> BlockContentTypes.raltatorProductSetGrid
            "ArtisanBlocksChannelsStripContent" -> BlockContentTypes.channelsStripContent
            "ArtisanBlocksRaltatorProductSetLinkContent" -> BlockContentTypes.raltatorProductSetLink
            "ArtisanBlocksRaltatorHeaderCondensedContent" -> BlockContentTypes.raltatorHeaderCondensedContent
            "ArtisanBlocksVideoPlayerContent" -> BlockContentTypes.videoPlayerContent
            "ArtisanBlocksProductLearningActivitiesContent" -> BlockContentTypes.productLearningActivitiesContent
            "ArtisanBlocksUserViewedProductSimilarProductsStripContent" -> BlockContentTypes.userViewedProductSimilarProductsStripContent
            "ArtisanBlocksProductBiographiesContent" -> BlockContentTypes.productBiographiesContent
            "ArtisanBlocksSchedulePromotionsContent" -> BlockContentTypes.schedulePromotions
            "ArtisanBlocksProductSimilarProductsStripContent" -> BlockContentTypes.productSimilarProductsStripContent
            "ArtisanBlocksProductSetGridContent" -> BlockContentTypes.productSetGridContent
            "ArtisanBlocksStripContent" -> BlockContentTypes.stripContent
            "ArtisanBlocksUserRecommendedProductsStripContent" -> BlockContentTypes.userRecommendedProductsStripContent
            "ArtisanBlocksRaltatorFilesContent" -> BlockContentTypes.raltatorFiles
            "ArtisanBlocksProductPlayableProductsStripContent" -> BlockContentTypes.productPlayableProductsStripContent
            "ArtisanBlocksRaltatorProductSummaryContent" -> BlockContentTypes.raltatorProductSummary
            "ArtisanBlocksHeadlineWithCoverPhotoContent" -> BlockContentTypes.headlineWithCoverPhotoContent
            "ExtrasGroup" -> BlockContentTypes.extrasGroup
            "ArtisanBlocksSearchRootProductsResultsContent" -> BlockContentTypes.searchRootProductsResultsContent
            "ArtisanBlocksRaltatorProductPlayableProductsStripContent" -> BlockContentTypes.raltatorProductPlayableProductsStripContent
            "ArtisanBlocksRaltatorProductFinancialPartnersSponsorsContent" -> BlockContentTypes.raltatorProductFinancialPartnersSponsorsContent
            "ArtisanBlocksRaltatorProductKnowMoreContent" -> BlockContentTypes.raltatorProductKnowMoreContent
            "ArtisanBlocksSearchEpisodesResultsContent" -> BlockContentTypes.searchEpisodesResultsContent
            "ArtisanBlocksRaltatorHeaderContent" -> BlockContentTypes.raltatorHeaderContent
            "ArtisanBlocksPromotionalBannerStrip" -> BlockContentTypes.promotionalBannerStrip
            "BiographyGroup" -> BlockContentTypes.biographyGroup
            "ArtisanBlocksTwoColumnTextContent" -> BlockContentTypes.twoColumnTextContent
            "ArtisanBlocksSearchProductSetsResultsContent" -> BlockContentTypes.searchProductSetsResultsContent
            "ArtisanBlocksProductAdditionalInformationContent" -> BlockContentTypes.productAdditionalInformationContent
            "ArtisanBlocksUserViewedProductsStripContent" -> BlockContentTypes.userViewedProductsStripContent
            "ArtisanBlocksRaltatorFeaturedProductContent" -> BlockContentTypes.raltatorFeaturedProductContent
            "ArtisanBlocksRaltatorProductAdditionalInformationContent" -> BlockContentTypes.raltatorProductAdditionalInformationContent
            "ArtisanBlocksProductLexiconWordsContent" -> BlockContentTypes.productLexiconWordsContent
            "ArtisanBlocksRaltatorVideoPlayerContent" -> BlockContentTypes.raltatorVideoPlayerContent
            "ArtisanBlocksHeadlineWithTextContent" -> BlockContentTypes.headlineWithTextContent
            "ArtisanBlocksCustomHtmlContent" -> BlockContentTypes.customHtmlContent
            "ArtisanBlocksPageMetaDataContent" -> BlockContentTypes.pageMetaDataContent
            "ArtisanBlocksHeadlineCenteredContent" -> BlockContentTypes.headlineCenteredContent
            "ArtisanBlocksProductExtrasContent" -> BlockContentTypes.productExtrasContent
            "ArtisanBlocksProductSetListContent" -> BlockContentTypes.productSetListContent
            "ArtisanBlocksUserFavoriteProductsStripContent" -> BlockContentTypes.userFavoriteProductsStripContent
            "ArtisanBlocksScheduleContent" -> BlockContentTypes.scheduleContent
            "ArtisanBlocksHeadlineWithImageContent" -> BlockContentTypes.headlineWithImageContent
            "ArtisanBlocksProductFinancialPartnersSponsorsContent" -> BlockContentTypes.productFinancialPartnersSponsorsContent
            "ArtisanBlocksCreateAccountTeaserStripContent" -> BlockContentTypes.createAccountTeaserStripContent
            "ArtisanBlocksProductBannerContent" -> BlockContentTypes.productBannerContent
            else -> BlockContentTypes.promotionalBannerContent
        }
    }
}
