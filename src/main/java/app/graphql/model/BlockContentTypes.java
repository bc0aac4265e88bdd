/*
 * Gives callers a fixed catalogue of block content descriptors through the single shared INSTANCE.
 * Each private constant is a TypedContent built once, when the class initializes, from two
 * strings: an upper-case key and a camel-case name. Each public getter hands back its constant
 * itself rather than building a new one. The getters are plain instance methods that read static
 * fields, so repeated calls return the same reference. There is no lookup by string, so adding a
 * kind needs both a new constant and a new getter.
 */
package app.graphql.model;

public final class BlockContentTypes {
    /**
     * Created before the constants below are assigned, because static fields initialize in source
     * order. This is harmless only while the constructor stays empty: constructor code that read a
     * constant at this point would see null.
     */
    public static final BlockContentTypes INSTANCE = new BlockContentTypes();

    /**
     * Each key string matches its constant name exactly. The second string mostly follows the
     * pattern ArtisanBlocks plus a camel-case form ending in Content, but several entries break
     * that pattern, so a new entry's second string cannot simply be derived from its key.
     */
    private static final TypedContent ADS_CONTENT = new TypedContent("ADS_CONTENT", "ArtisanBlocksAdsContent");
    /**
     * Like EXTRAS_GROUP below, this name has no ArtisanBlocks prefix and no Content suffix, so the
     * two group entries differ in form from the block entries around them.
     */
    private static final TypedContent BIOGRAPHY_GROUP = new TypedContent("BIOGRAPHY_GROUP", "BiographyGroup");
    private static final TypedContent CHANNELS_STRIP_CONTENT = new TypedContent("CHANNELS_STRIP_CONTENT", "ArtisanBlocksChannelsStripContent");
    private static final TypedContent CHANNEL_BANNER_CONTENT = new TypedContent("CHANNEL_BANNER_CONTENT", "ArtisanBlocksChannelBannerContent");
    private static final TypedContent CREATE_ACCOUNT_TEASER_STRIP_CONTENT = new TypedContent("CREATE_ACCOUNT_TEASER_STRIP_CONTENT", "ArtisanBlocksCreateAccountTeaserStripContent");
    private static final TypedContent CUSTOM_HTML_CONTENT = new TypedContent("CUSTOM_HTML_CONTENT", "ArtisanBlocksCustomHtmlContent");
    private static final TypedContent EXTRAS_GROUP = new TypedContent("EXTRAS_GROUP", "ExtrasGroup");
    /**
     * The RALTATOR_ entries mirror several unprefixed ones, for example
     * RALTATOR_PRODUCT_ADDITIONAL_INFORMATION_CONTENT and PRODUCT_ADDITIONAL_INFORMATION_CONTENT.
     * Each such pair carries different strings in both fields, so swapping a getter between the
     * two families changes the descriptor a caller receives.
     */
    private static final TypedContent RALTATOR_FEATURED_PRODUCT_CONTENT = new TypedContent("RALTATOR_FEATURED_PRODUCT_CONTENT", "ArtisanBlocksRaltatorFeaturedProductContent");
    /**
     * The key RALTATOR_FILES has no Content suffix, while its second string ends in FilesContent.
     * The same split between key and name appears for RALTATOR_PRODUCT_SET_GRID,
     * RALTATOR_PRODUCT_SET_LINK and RALTATOR_PRODUCT_SUMMARY.
     */
    private static final TypedContent RALTATOR_FILES = new TypedContent("RALTATOR_FILES", "ArtisanBlocksRaltatorFilesContent");
    private static final TypedContent RALTATOR_HEADER_CONDENSED_CONTENT = new TypedContent("RALTATOR_HEADER_CONDENSED_CONTENT", "ArtisanBlocksRaltatorHeaderCondensedContent");
    private static final TypedContent RALTATOR_HEADER_CONTENT = new TypedContent("RALTATOR_HEADER_CONTENT", "ArtisanBlocksRaltatorHeaderContent");
    private static final TypedContent RALTATOR_PRODUCT_ADDITIONAL_INFORMATION_CONTENT = new TypedContent("RALTATOR_PRODUCT_ADDITIONAL_INFORMATION_CONTENT", "ArtisanBlocksRaltatorProductAdditionalInformationContent");
    private static final TypedContent RALTATOR_PRODUCT_KNOW_MORE_CONTENT = new TypedContent("RALTATOR_PRODUCT_KNOW_MORE_CONTENT", "ArtisanBlocksRaltatorProductKnowMoreContent");
    private static final TypedContent RALTATOR_PRODUCT_FINANCIAL_PARTNERS_SPONSORS_CONTENT = new TypedContent("RALTATOR_PRODUCT_FINANCIAL_PARTNERS_SPONSORS_CONTENT", "ArtisanBlocksRaltatorProductFinancialPartnersSponsorsContent");
    private static final TypedContent RALTATOR_PRODUCT_PLAYABLE_PRODUCTS_STRIP_CONTENT = new TypedContent("RALTATOR_PRODUCT_PLAYABLE_PRODUCTS_STRIP_CONTENT", "ArtisanBlocksRaltatorProductPlayableProductsStripContent");
    /**
     * Not the same entry as PRODUCT_SET_GRID_CONTENT further down. That one has the key
     * PRODUCT_SET_GRID_CONTENT and the name ArtisanBlocksProductSetGridContent, while this one is
     * reached only through getRaltatorProductSetGrid.
     */
    private static final TypedContent RALTATOR_PRODUCT_SET_GRID = new TypedContent("RALTATOR_PRODUCT_SET_GRID", "ArtisanBlocksRaltatorProductSetGridContent");
    private static final TypedContent RALTATOR_PRODUCT_SET_LINK = new TypedContent("RALTATOR_PRODUCT_SET_LINK", "ArtisanBlocksRaltatorProductSetLinkContent");
    private static final TypedContent RALTATOR_PRODUCT_SUMMARY = new TypedContent("RALTATOR_PRODUCT_SUMMARY", "ArtisanBlocksRaltatorProductSummaryContent");
    private static final TypedContent RALTATOR_VIDEO_PLAYER_CONTENT = new TypedContent("RALTATOR_VIDEO_PLAYER_CONTENT", "ArtisanBlocksRaltatorVideoPlayerContent");
    /**
     * The four HEADLINE_ keys omit the Content suffix that their second strings carry; for
     * example, HEADLINE_CENTERED pairs with ArtisanBlocksHeadlineCenteredContent.
     */
    private static final TypedContent HEADLINE_CENTERED = new TypedContent("HEADLINE_CENTERED", "ArtisanBlocksHeadlineCenteredContent");
    private static final TypedContent HEADLINE_WITH_COVER_PHOTO = new TypedContent("HEADLINE_WITH_COVER_PHOTO", "ArtisanBlocksHeadlineWithCoverPhotoContent");
    private static final TypedContent HEADLINE_WITH_IMAGE = new TypedContent("HEADLINE_WITH_IMAGE", "ArtisanBlocksHeadlineWithImageContent");
    private static final TypedContent HEADLINE_WITH_TEXT = new TypedContent("HEADLINE_WITH_TEXT", "ArtisanBlocksHeadlineWithTextContent");
    private static final TypedContent PAGE_META_DATA_CONTENT = new TypedContent("PAGE_META_DATA_CONTENT", "ArtisanBlocksPageMetaDataContent");
    private static final TypedContent PRODUCT_ADDITIONAL_INFORMATION_CONTENT = new TypedContent("PRODUCT_ADDITIONAL_INFORMATION_CONTENT", "ArtisanBlocksProductAdditionalInformationContent");
    private static final TypedContent PRODUCT_BANNER_CONTENT = new TypedContent("PRODUCT_BANNER_CONTENT", "ArtisanBlocksProductBannerContent");
    private static final TypedContent PRODUCT_BIOGRAPHIES_CONTENT = new TypedContent("PRODUCT_BIOGRAPHIES_CONTENT", "ArtisanBlocksProductBiographiesContent");
    private static final TypedContent PRODUCT_EXTRAS_CONTENT = new TypedContent("PRODUCT_EXTRAS_CONTENT", "ArtisanBlocksProductExtrasContent");
    private static final TypedContent PRODUCT_FINANCIAL_PARTNERS_SPONSORS_CONTENT = new TypedContent("PRODUCT_FINANCIAL_PARTNERS_SPONSORS_CONTENT", "ArtisanBlocksProductFinancialPartnersSponsorsContent");
    private static final TypedContent PRODUCT_LEARNING_ACTIVITIES_CONTENT = new TypedContent("PRODUCT_LEARNING_ACTIVITIES_CONTENT", "ArtisanBlocksProductLearningActivitiesContent");
    private static final TypedContent PRODUCT_LEXICON_WORDS_CONTENT = new TypedContent("PRODUCT_LEXICON_WORDS_CONTENT", "ArtisanBlocksProductLexiconWordsContent");
    private static final TypedContent PRODUCT_PLAYABLE_PRODUCTS_STRIP_CONTENT = new TypedContent("PRODUCT_PLAYABLE_PRODUCTS_STRIP_CONTENT", "ArtisanBlocksProductPlayableProductsStripContent");
    private static final TypedContent PRODUCT_SET_BANNER_CONTENT = new TypedContent("PRODUCT_SET_BANNER_CONTENT", "ArtisanBlocksProductSetBannerContent");
    private static final TypedContent PRODUCT_SET_GRID_CONTENT = new TypedContent("PRODUCT_SET_GRID_CONTENT", "ArtisanBlocksProductSetGridContent");
    /**
     * The key PRODUCT_SET_LIST lacks the Content suffix, while its second string ends in
     * SetListContent.
     */
    private static final TypedContent PRODUCT_SET_LIST = new TypedContent("PRODUCT_SET_LIST", "ArtisanBlocksProductSetListContent");
    private static final TypedContent PRODUCT_SIMILAR_PRODUCTS_STRIP_CONTENT = new TypedContent("PRODUCT_SIMILAR_PRODUCTS_STRIP_CONTENT", "ArtisanBlocksProductSimilarProductsStripContent");
    private static final TypedContent PRODUCT_TAGS_CONTENT = new TypedContent("PRODUCT_TAGS_CONTENT", "ArtisanBlocksProductTagsContent");
    private static final TypedContent PROMOTIONAL_BANNER_CONTENT = new TypedContent("PROMOTIONAL_BANNER_CONTENT", "ArtisanBlocksPromotionalBannerContent");
    /**
     * The only name in the catalogue that ends in Strip rather than Content; both its key and its
     * second string stop at the word Strip.
     */
    private static final TypedContent PROMOTIONAL_BANNER_STRIP = new TypedContent("PROMOTIONAL_BANNER_STRIP", "ArtisanBlocksPromotionalBannerStrip");
    /**
     * SCHEDULE, SCHEDULE_PROMOTIONS, STRIP and TWO_COLUMN_TEXT are short keys. All four second
     * strings add a Content suffix, and three of the four getters add it too.
     */
    private static final TypedContent SCHEDULE = new TypedContent("SCHEDULE", "ArtisanBlocksScheduleContent");
    private static final TypedContent SCHEDULE_PROMOTIONS = new TypedContent("SCHEDULE_PROMOTIONS", "ArtisanBlocksSchedulePromotionsContent");
    private static final TypedContent STRIP = new TypedContent("STRIP", "ArtisanBlocksStripContent");
    private static final TypedContent TWO_COLUMN_TEXT = new TypedContent("TWO_COLUMN_TEXT", "ArtisanBlocksTwoColumnTextContent");
    /**
     * USER_VIEWED_PRODUCTS_STRIP_CONTENT and USER_VIEWED_PRODUCT_SIMILAR_PRODUCTS_STRIP_CONTENT
     * share a long prefix, so pick the getter by its full name; the singular PRODUCT belongs to
     * the similar-products variant.
     */
    private static final TypedContent USER_FAVORITE_PRODUCTS_STRIP_CONTENT = new TypedContent("USER_FAVORITE_PRODUCTS_STRIP_CONTENT", "ArtisanBlocksUserFavoriteProductsStripContent");
    private static final TypedContent USER_VIEWED_PRODUCTS_STRIP_CONTENT = new TypedContent("USER_VIEWED_PRODUCTS_STRIP_CONTENT", "ArtisanBlocksUserViewedProductsStripContent");
    private static final TypedContent USER_VIEWED_PRODUCT_SIMILAR_PRODUCTS_STRIP_CONTENT = new TypedContent("USER_VIEWED_PRODUCT_SIMILAR_PRODUCTS_STRIP_CONTENT", "ArtisanBlocksUserViewedProductSimilarProductsStripContent");
    private static final TypedContent USER_RECOMMENDED_PRODUCTS_STRIP_CONTENT = new TypedContent("USER_RECOMMENDED_PRODUCTS_STRIP_CONTENT", "ArtisanBlocksUserRecommendedProductsStripContent");
    /**
     * The four SEARCH_ entries differ only in their middle words, and they are declared in a
     * different order from their getters, so match them by full name rather than by position.
     */
    private static final TypedContent SEARCH_OTHER_RESULTS_CONTENT = new TypedContent("SEARCH_OTHER_RESULTS_CONTENT", "ArtisanBlocksSearchOtherResultsContent");
    private static final TypedContent SEARCH_ROOT_PRODUCTS_RESULTS_CONTENT = new TypedContent("SEARCH_ROOT_PRODUCTS_RESULTS_CONTENT", "ArtisanBlocksSearchRootProductsResultsContent");
    private static final TypedContent SEARCH_EPISODES_RESULTS_CONTENT = new TypedContent("SEARCH_EPISODES_RESULTS_CONTENT", "ArtisanBlocksSearchEpisodesResultsContent");
    private static final TypedContent SEARCH_PRODUCT_SETS_RESULTS_CONTENT = new TypedContent("SEARCH_PRODUCT_SETS_RESULTS_CONTENT", "ArtisanBlocksSearchProductSetsResultsContent");
    /**
     * VIDEO_PLAYER_CONTENT and RALTATOR_VIDEO_PLAYER_CONTENT are separate descriptors with
     * distinct strings; getVideoPlayerContent returns only this one.
     */
    private static final TypedContent VIDEO_PLAYER_CONTENT = new TypedContent("VIDEO_PLAYER_CONTENT", "ArtisanBlocksVideoPlayerContent");

    /**
     * Returns the shared constant, not a copy, so two calls give identical references and an ==
     * comparison between the results holds.
     */
    public TypedContent getProductBiographiesContent() {
        return PRODUCT_BIOGRAPHIES_CONTENT;
    }

    public TypedContent getProductExtrasContent() {
        return PRODUCT_EXTRAS_CONTENT;
    }

    public TypedContent getProductFinancialPartnersSponsorsContent() {
        return PRODUCT_FINANCIAL_PARTNERS_SPONSORS_CONTENT;
    }

    public TypedContent getProductLearningActivitiesContent() {
        return PRODUCT_LEARNING_ACTIVITIES_CONTENT;
    }

    public TypedContent getProductLexiconWordsContent() {
        return PRODUCT_LEXICON_WORDS_CONTENT;
    }

    public TypedContent getProductPlayableProductsStripContent() {
        return PRODUCT_PLAYABLE_PRODUCTS_STRIP_CONTENT;
    }

    public TypedContent getProductSetBannerContent() {
        return PRODUCT_SET_BANNER_CONTENT;
    }

    public TypedContent getProductSetGridContent() {
        return PRODUCT_SET_GRID_CONTENT;
    }

    /**
     * The getter name ends in Content, but the descriptor it returns still has the key
     * PRODUCT_SET_LIST, so code that matches on key text must use the short form.
     */
    public TypedContent getProductSetListContent() {
        return PRODUCT_SET_LIST;
    }

    public TypedContent getProductSimilarProductsStripContent() {
        return PRODUCT_SIMILAR_PRODUCTS_STRIP_CONTENT;
    }

    public TypedContent getProductTagsContent() {
        return PRODUCT_TAGS_CONTENT;
    }

    public TypedContent getPromotionalBannerContent() {
        return PROMOTIONAL_BANNER_CONTENT;
    }

    public TypedContent getPromotionalBannerStrip() {
        return PROMOTIONAL_BANNER_STRIP;
    }

    /**
     * Returns SCHEDULE, whose key is the bare word SCHEDULE; code matching on the key string must
     * use that, not SCHEDULE_CONTENT.
     */
    public TypedContent getScheduleContent() {
        return SCHEDULE;
    }

    /**
     * Unlike its neighbours, this getter has no Content suffix; it follows the key
     * SCHEDULE_PROMOTIONS rather than the second string.
     */
    public TypedContent getSchedulePromotions() {
        return SCHEDULE_PROMOTIONS;
    }

    public TypedContent getSearchEpisodesResultsContent() {
        return SEARCH_EPISODES_RESULTS_CONTENT;
    }

    public TypedContent getSearchOtherResultsContent() {
        return SEARCH_OTHER_RESULTS_CONTENT;
    }

    public TypedContent getSearchProductSetsResultsContent() {
        return SEARCH_PRODUCT_SETS_RESULTS_CONTENT;
    }

    public TypedContent getSearchRootProductsResultsContent() {
        return SEARCH_ROOT_PRODUCTS_RESULTS_CONTENT;
    }

    public TypedContent getStripContent() {
        return STRIP;
    }

    public TypedContent getTwoColumnTextContent() {
        return TWO_COLUMN_TEXT;
    }

    public TypedContent getUserFavoriteProductsStripContent() {
        return USER_FAVORITE_PRODUCTS_STRIP_CONTENT;
    }

    public TypedContent getUserRecommendedProductsStripContent() {
        return USER_RECOMMENDED_PRODUCTS_STRIP_CONTENT;
    }

    public TypedContent getUserViewedProductsStripContent() {
        return USER_VIEWED_PRODUCTS_STRIP_CONTENT;
    }

    public TypedContent getUserViewedProductSimilarProductsStripContent() {
        return USER_VIEWED_PRODUCT_SIMILAR_PRODUCTS_STRIP_CONTENT;
    }

    public TypedContent getVideoPlayerContent() {
        return VIDEO_PLAYER_CONTENT;
    }

    public TypedContent getAdsContent() {
        return ADS_CONTENT;
    }

    public TypedContent getBiographyGroup() {
        return BIOGRAPHY_GROUP;
    }

    public TypedContent getChannelsStripContent() {
        return CHANNELS_STRIP_CONTENT;
    }

    public TypedContent getChannelBannerContent() {
        return CHANNEL_BANNER_CONTENT;
    }

    public TypedContent getCreateAccountTeaserStripContent() {
        return CREATE_ACCOUNT_TEASER_STRIP_CONTENT;
    }

    public TypedContent getCustomHtmlContent() {
        return CUSTOM_HTML_CONTENT;
    }

    public TypedContent getExtrasGroup() {
        return EXTRAS_GROUP;
    }

    public TypedContent getRaltatorFeaturedProductContent() {
        return RALTATOR_FEATURED_PRODUCT_CONTENT;
    }

    /**
     * Named after the key RALTATOR_FILES, not after the FilesContent name the descriptor carries.
     */
    public TypedContent getRaltatorFiles() {
        return RALTATOR_FILES;
    }

    public TypedContent getRaltatorHeaderCondensedContent() {
        return RALTATOR_HEADER_CONDENSED_CONTENT;
    }

    public TypedContent getRaltatorHeaderContent() {
        return RALTATOR_HEADER_CONTENT;
    }

    public TypedContent getRaltatorProductAdditionalInformationContent() {
        return RALTATOR_PRODUCT_ADDITIONAL_INFORMATION_CONTENT;
    }

    public TypedContent getRaltatorProductFinancialPartnersSponsorsContent() {
        return RALTATOR_PRODUCT_FINANCIAL_PARTNERS_SPONSORS_CONTENT;
    }

    public TypedContent getRaltatorProductKnowMoreContent() {
        return RALTATOR_PRODUCT_KNOW_MORE_CONTENT;
    }

    public TypedContent getRaltatorProductPlayableProductsStripContent() {
        return RALTATOR_PRODUCT_PLAYABLE_PRODUCTS_STRIP_CONTENT;
    }

    /**
     * Distinct from getProductSetGridContent: this returns the RALTATOR_PRODUCT_SET_GRID
     * descriptor.
     */
    public TypedContent getRaltatorProductSetGrid() {
        return RALTATOR_PRODUCT_SET_GRID;
    }

    public TypedContent getRaltatorProductSetLink() {
        return RALTATOR_PRODUCT_SET_LINK;
    }

    public TypedContent getRaltatorProductSummary() {
        return RALTATOR_PRODUCT_SUMMARY;
    }

    public TypedContent getRaltatorVideoPlayerContent() {
        return RALTATOR_VIDEO_PLAYER_CONTENT;
    }

    public TypedContent getHeadlineCenteredContent() {
        return HEADLINE_CENTERED;
    }

    public TypedContent getHeadlineWithCoverPhotoContent() {
        return HEADLINE_WITH_COVER_PHOTO;
    }

    public TypedContent getHeadlineWithImageContent() {
        return HEADLINE_WITH_IMAGE;
    }

    public TypedContent getHeadlineWithTextContent() {
        return HEADLINE_WITH_TEXT;
    }

    public TypedContent getPageMetaDataContent() {
        return PAGE_META_DATA_CONTENT;
    }

    public TypedContent getProductAdditionalInformationContent() {
        return PRODUCT_ADDITIONAL_INFORMATION_CONTENT;
    }

    public TypedContent getProductBannerContent() {
        return PRODUCT_BANNER_CONTENT;
    }

    /**
     * Private so that no instance beyond INSTANCE can be created. The getters would behave the
     * same on any instance, because they only read static fields.
     */
    private BlockContentTypes() {
    }
}
