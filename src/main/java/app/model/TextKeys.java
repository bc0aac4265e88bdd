/*
 * Holds one Style object for each text role, each built once from a string that matches its field
 * name, and hands them out through getters on the single INSTANCE. All state is static and final,
 * so every getter returns the same object on every call, and callers may compare styles by
 * reference. During class initialization INSTANCE is created before any Style constant is
 * assigned. This works only because the private constructor reads none of those constants. A
 * caller goes to INSTANCE, calls the getter for the role it needs and gets back the shared
 * constant; nothing is looked up or allocated at that point.
 */
package app.model;

/**
 * Text style keys shared across screens, exposed through accessors on a single instance.
 **/
public final class TextKeys {

    /**
     * Static initializers run in textual order, so this line runs while every Style field below is
     * still null. If the constructor ever touched one of them, it would see null. Because the
     * constructor is private, this is the only instance, and callers reach every getter through
     * it.
     */
    public static final TextKeys INSTANCE = new TextKeys();

    /**
     * Built from a string equal to its own field name, as is every constant below. Returned by
     * getNone, so callers can get a real, non-null style object when no particular role applies.
     */
    private static final Style NONE = new Style("NONE");
    /**
     * Each constant from here down is private, static and final. It is created exactly once when
     * the class loads, can never be reassigned, and reaches callers only through a getter.
     */
    private static final Style ADS_TITLE = new Style("ADS_TITLE");
    private static final Style ALERT_MESSAGE = new Style("ALERT_MESSAGE");
    private static final Style BANNER_TITLE = new Style("BANNER_TITLE");
    private static final Style BANNER_DESCRIPTION = new Style("BANNER_DESCRIPTION");
    private static final Style BLOCK_TITLE = new Style("BLOCK_TITLE");
    /**
     * The account form keys (separator, success message, title) are three distinct objects. A
     * reference comparison between any two of them is false, even though they belong to the same
     * form.
     */
    private static final Style ACCOUNT_FORM_SEPARATOR = new Style("ACCOUNT_FORM_SEPARATOR");
    private static final Style ACCOUNT_FORM_SUCCESS_MESSAGE = new Style("ACCOUNT_FORM_SUCCESS_MESSAGE");
    private static final Style ACCOUNT_FORM_TITLE = new Style("ACCOUNT_FORM_TITLE");
    private static final Style COMPLETE_ACCOUNT_FORM_DESCRIPTION = new Style("COMPLETE_ACCOUNT_FORM_DESCRIPTION");
    private static final Style USER_INTERESTS_FORM_TITLE = new Style("USER_INTERESTS_FORM_TITLE");
    private static final Style NEWSLETTER_FORM_TITLE = new Style("NEWSLETTER_FORM_TITLE");
    /**
     * The three error page keys are separate objects, so code, title and message can each be
     * matched on their own.
     */
    private static final Style ERROR_PAGE_CODE = new Style("ERROR_PAGE_CODE");
    private static final Style ERROR_PAGE_TITLE = new Style("ERROR_PAGE_TITLE");
    private static final Style ERROR_PAGE_MESSAGE = new Style("ERROR_PAGE_MESSAGE");
    /**
     * The RALTATOR_ constants are a family distinct from the PRODUCT_ and VIDEO_PLAYER_ keys with
     * similar suffixes. For example, RALTATOR_PRODUCT_SET_GRID_TITLE and PRODUCT_SET_GRID_TITLE
     * are different objects, so a screen must ask for the exact one it wants.
     */
    private static final Style RALTATOR_FEATURED_PRODUCT_TITLE = new Style("RALTATOR_FEATURED_PRODUCT_TITLE");
    private static final Style RALTATOR_PRODUCT_PLAYABLE_PRODUCTS_STRIP_TITLE = new Style("RALTATOR_PRODUCT_PLAYABLE_PRODUCTS_STRIP_TITLE");
    private static final Style RALTATOR_PRODUCT_SET_GRID_TITLE = new Style("RALTATOR_PRODUCT_SET_GRID_TITLE");
    private static final Style RALTATOR_HEADER_CATCHPHRASE = new Style("RALTATOR_HEADER_CATCHPHRASE");
    private static final Style RALTATOR_HEADER_TEXT = new Style("RALTATOR_HEADER_TEXT");
    /**
     * Each video player detail key in this run is its own object, created in the order written
     * here.
     */
    private static final Style RALTATOR_VIDEO_PLAYER_TITLE = new Style("RALTATOR_VIDEO_PLAYER_TITLE");
    private static final Style RALTATOR_VIDEO_PLAYER_SUMMARY = new Style("RALTATOR_VIDEO_PLAYER_SUMMARY");
    private static final Style RALTATOR_VIDEO_PLAYER_OBJECTIVE = new Style("RALTATOR_VIDEO_PLAYER_OBJECTIVE");
    private static final Style RALTATOR_VIDEO_PLAYER_TARGET_AUDIENCE = new Style("RALTATOR_VIDEO_PLAYER_TARGET_AUDIENCE");
    private static final Style RALTATOR_VIDEO_PLAYER_DIFFICULTY = new Style("RALTATOR_VIDEO_PLAYER_DIFFICULTY");
    private static final Style RALTATOR_VIDEO_PLAYER_DURATION = new Style("RALTATOR_VIDEO_PLAYER_DURATION");
    /**
     * HEADLINE_TITLE, HEADLINE_SUB_TITLE and HEADLINE_TEXT are distinct from the plain HEADLINE
     * key declared further down. Swapping one for another in a caller changes which object it
     * receives.
     */
    private static final Style HEADLINE_TITLE = new Style("HEADLINE_TITLE");
    private static final Style HEADLINE_SUB_TITLE = new Style("HEADLINE_SUB_TITLE");
    private static final Style HEADLINE_TEXT = new Style("HEADLINE_TEXT");
    private static final Style LOGIN_FORM_ONBOARDING_TITLE = new Style("LOGIN_FORM_ONBOARDING_TITLE");
    private static final Style LOGIN_FORM_ONBOARDING_TEXT = new Style("LOGIN_FORM_ONBOARDING_TEXT");
    /**
     * The TV login description is split across three keys: prefix, URL and suffix. Each fragment
     * therefore has its own style object rather than one shared key.
     */
    private static final Style LOGIN_FORM_TV_DESCRIPTION_PREFIX = new Style("LOGIN_FORM_TV_DESCRIPTION_PREFIX");
    private static final Style LOGIN_FORM_TV_DESCRIPTION_URL = new Style("LOGIN_FORM_TV_DESCRIPTION_URL");
    private static final Style LOGIN_FORM_TV_DESCRIPTION_SUFFIX = new Style("LOGIN_FORM_TV_DESCRIPTION_SUFFIX");
    private static final Style LOGIN_FORM_TV_SHORT_CODE = new Style("LOGIN_FORM_TV_SHORT_CODE");
    private static final Style NEWSLETTER_FORM_SUCCESS_MESSAGE = new Style("NEWSLETTER_FORM_SUCCESS_MESSAGE");
    /**
     * PRODUCT_SECTION_DETAIL and its two _INFO_ keys are separate objects, so a detail block and
     * its name and description lines can be told apart by reference.
     */
    private static final Style PRODUCT_SECTION_DETAIL = new Style("PRODUCT_SECTION_DETAIL");
    private static final Style PRODUCT_SECTION_TITLE = new Style("PRODUCT_SECTION_TITLE");
    private static final Style PRODUCT_SECTION_DETAIL_INFO_NAME = new Style("PRODUCT_SECTION_DETAIL_INFO_NAME");
    private static final Style PRODUCT_SECTION_DETAIL_INFO_DESCRIPTION = new Style("PRODUCT_SECTION_DETAIL_INFO_DESCRIPTION");
    private static final Style PRODUCT_TITLE = new Style("PRODUCT_TITLE");
    private static final Style PRODUCT_SUMMARY = new Style("PRODUCT_SUMMARY");
    private static final Style PRODUCT_PARENT_PRODUCT_TITLE = new Style("PRODUCT_PARENT_PRODUCT_TITLE");
    private static final Style PRODUCT_DURATION = new Style("PRODUCT_DURATION");
    private static final Style PRODUCT_TAG = new Style("PRODUCT_TAG");
    private static final Style PRODUCT_BANNER_EDITORIAL_DESCRIPTION = new Style("PRODUCT_BANNER_EDITORIAL_DESCRIPTION");
    /**
     * The banner summary prefix and the banner summary are two keys, so the prefix can carry a
     * different style object from the text that follows it.
     */
    private static final Style PRODUCT_BANNER_SUMMARY_PREFIX = new Style("PRODUCT_BANNER_SUMMARY_PREFIX");
    private static final Style PRODUCT_BANNER_SUMMARY = new Style("PRODUCT_BANNER_SUMMARY");
    private static final Style PRODUCT_BANNER_SEASONS = new Style("PRODUCT_BANNER_SEASONS");
    /**
     * The biography keys pair one group title with three per-item keys: summary, title and name.
     */
    private static final Style PRODUCT_BIOGRAPHY_GROUP_TITLE = new Style("PRODUCT_BIOGRAPHY_GROUP_TITLE");
    private static final Style PRODUCT_BIOGRAPHY_GROUP_ITEM_SUMMARY = new Style("PRODUCT_BIOGRAPHY_GROUP_ITEM_SUMMARY");
    private static final Style PRODUCT_BIOGRAPHY_GROUP_ITEM_TITLE = new Style("PRODUCT_BIOGRAPHY_GROUP_ITEM_TITLE");
    private static final Style PRODUCT_BIOGRAPHY_GROUP_ITEM_NAME = new Style("PRODUCT_BIOGRAPHY_GROUP_ITEM_NAME");
    private static final Style PRODUCT_FINANCIAL_PARTNERS_TITLE = new Style("PRODUCT_FINANCIAL_PARTNERS_TITLE");
    private static final Style PRODUCT_SPONSORS_TITLE = new Style("PRODUCT_SPONSORS_TITLE");
    private static final Style PRODUCT_PLAYABLE_PRODUCTS_STRIP_TITLE = new Style("PRODUCT_PLAYABLE_PRODUCTS_STRIP_TITLE");
    private static final Style PRODUCT_PLAYABLE_PRODUCTS_STRIP_DROPDOWN_LABEL = new Style("PRODUCT_PLAYABLE_PRODUCTS_STRIP_DROPDOWN_LABEL");
    /**
     * The additional information block uses one title key plus separate name and value keys, so a
     * name and its value never share a style object.
     */
    private static final Style PRODUCT_ADDITIONAL_INFORMATION_TITLE = new Style("PRODUCT_ADDITIONAL_INFORMATION_TITLE");
    private static final Style PRODUCT_ADDITIONAL_INFORMATION_NAME = new Style("PRODUCT_ADDITIONAL_INFORMATION_NAME");
    private static final Style PRODUCT_ADDITIONAL_INFORMATION_VALUE = new Style("PRODUCT_ADDITIONAL_INFORMATION_VALUE");
    /**
     * The product set banner keys follow the same prefix-then-body split as the product banner
     * summary, with a separate key for its external link.
     */
    private static final Style PRODUCT_SET_BANNER_DESCRIPTION_PREFIX = new Style("PRODUCT_SET_BANNER_DESCRIPTION_PREFIX");
    private static final Style PRODUCT_SET_BANNER_DESCRIPTION = new Style("PRODUCT_SET_BANNER_DESCRIPTION");
    private static final Style PRODUCT_SET_BANNER_EXTERNAL_LINK = new Style("PRODUCT_SET_BANNER_EXTERNAL_LINK");
    private static final Style PRODUCT_SET_GRID_CATEGORY_FILTER_LABEL = new Style("PRODUCT_SET_GRID_CATEGORY_FILTER_LABEL");
    private static final Style PRODUCT_SET_GRID_TITLE = new Style("PRODUCT_SET_GRID_TITLE");
    private static final Style PRODUCT_SET_LIST_TILE_TITLE = new Style("PRODUCT_SET_LIST_TILE_TITLE");
    private static final Style PROFILE_FAVORITE_PRODUCTS_TITLE = new Style("PROFILE_FAVORITE_PRODUCTS_TITLE");
    /**
     * PROFILE_FIRST_NAME_LETTER and PROFILE_FIRST_NAME are different objects, so a single letter
     * and the full name can be styled apart.
     */
    private static final Style PROFILE_FIRST_NAME_LETTER = new Style("PROFILE_FIRST_NAME_LETTER");
    private static final Style PROFILE_FIRST_NAME = new Style("PROFILE_FIRST_NAME");
    private static final Style PROFILE_TITLE = new Style("PROFILE_TITLE");
    private static final Style PROFILE_SETTINGS = new Style("PROFILE_SETTINGS");
    private static final Style RESTRICTED_VIDEO_TITLE = new Style("RESTRICTED_VIDEO_TITLE");
    /**
     * The schedule keys split day headings from program rows. Each row has its own time, title and
     * subtitle key.
     */
    private static final Style SCHEDULE_DAY_TITLE = new Style("SCHEDULE_DAY_TITLE");
    private static final Style SCHEDULE_DAY_SUBTITLE = new Style("SCHEDULE_DAY_SUBTITLE");
    private static final Style SCHEDULE_PROGRAM_TIME = new Style("SCHEDULE_PROGRAM_TIME");
    private static final Style SCHEDULE_PROGRAM_TITLE = new Style("SCHEDULE_PROGRAM_TITLE");
    private static final Style SCHEDULE_PROGRAM_SUBTITLE = new Style("SCHEDULE_PROGRAM_SUBTITLE");
    private static final Style SCHEDULE_DETAILS_PARTNER_CHANNELS_TITLE = new Style("SCHEDULE_DETAILS_PARTNER_CHANNELS_TITLE");
    /**
     * The search keys cover the bar (placeholder, close), the result count with its suffix, a
     * results title and items in other results. Each is a separate object.
     */
    private static final Style SEARCH_BAR_PLACEHOLDER = new Style("SEARCH_BAR_PLACEHOLDER");
    private static final Style SEARCH_BAR_CLOSE = new Style("SEARCH_BAR_CLOSE");
    private static final Style SEARCH_RESULTS = new Style("SEARCH_RESULTS");
    private static final Style SEARCH_RESULTS_SUFFIX = new Style("SEARCH_RESULTS_SUFFIX");
    private static final Style SEARCH_RESULTS_TITLE = new Style("SEARCH_RESULTS_TITLE");
    private static final Style SEARCH_OTHER_RESULTS_ITEM_TITLE = new Style("SEARCH_OTHER_RESULTS_ITEM_TITLE");
    /**
     * The plain HEADLINE key is distinct from the HEADLINE_ keys declared earlier.
     */
    private static final Style HEADLINE = new Style("HEADLINE");
    private static final Style STRIP_TITLE = new Style("STRIP_TITLE");
    private static final Style STRIP_PRESENTATOR = new Style("STRIP_PRESENTATOR");
    private static final Style STRIP_PRESENTATOR_LABEL = new Style("STRIP_PRESENTATOR_LABEL");
    /**
     * The terms keys come as label pairs for the main screen and title/description pairs for the
     * deny and delete modals. All six are distinct objects.
     */
    private static final Style TERMS_TITLE_LABEL = new Style("TERMS_TITLE_LABEL");
    private static final Style TERMS_DESCRIPTION_LABEL = new Style("TERMS_DESCRIPTION_LABEL");
    private static final Style TERMS_DENY_MODAL_TITLE = new Style("TERMS_DENY_MODAL_TITLE");
    private static final Style TERMS_DENY_MODAL_DESCRIPTION = new Style("TERMS_DENY_MODAL_DESCRIPTION");
    private static final Style TERMS_DELETE_MODAL_TITLE = new Style("TERMS_DELETE_MODAL_TITLE");
    private static final Style TERMS_DELETE_MODAL_DESCRIPTION = new Style("TERMS_DELETE_MODAL_DESCRIPTION");
    /**
     * The TILE_ keys are a family of eight, one per piece of text a tile can show.
     */
    private static final Style TILE_BANNER = new Style("TILE_BANNER");
    private static final Style TILE_EXTRA = new Style("TILE_EXTRA");
    private static final Style TILE_INFO = new Style("TILE_INFO");
    private static final Style TILE_OVERLAY_INFO = new Style("TILE_OVERLAY_INFO");
    private static final Style TILE_SUBTITLE = new Style("TILE_SUBTITLE");
    private static final Style TILE_SUMMARY = new Style("TILE_SUMMARY");
    private static final Style TILE_TITLE = new Style("TILE_TITLE");
    private static final Style TILE_AVAILABLE_NOTICE = new Style("TILE_AVAILABLE_NOTICE");
    private static final Style USER_VIEWED_PRODUCTS_STRIP_TITLE = new Style("USER_VIEWED_PRODUCTS_STRIP_TITLE");
    /**
     * The create-account teaser strip has a title key and a separate subscribe label key.
     */
    private static final Style CREATE_ACCOUNT_TEASER_STRIP_TITLE = new Style("CREATE_ACCOUNT_TEASER_STRIP_TITLE");
    private static final Style CREATE_ACCOUNT_TEASER_STRIP_SUBSCRIBE_LABEL = new Style("CREATE_ACCOUNT_TEASER_STRIP_SUBSCRIBE_LABEL");
    /**
     * The VIDEO_PLAYER_ keys are separate from the RALTATOR_VIDEO_PLAYER_ ones above, even where
     * the suffix matches, as with the two title keys.
     */
    private static final Style VIDEO_PLAYER_PRODUCT_TITLE = new Style("VIDEO_PLAYER_PRODUCT_TITLE");
    private static final Style VIDEO_PLAYER_PRODUCT_SUMMARY = new Style("VIDEO_PLAYER_PRODUCT_SUMMARY");
    private static final Style VIDEO_PLAYER_SEASON_TITLE = new Style("VIDEO_PLAYER_SEASON_TITLE");
    private static final Style VIDEO_PLAYER_SETTINGS = new Style("VIDEO_PLAYER_SETTINGS");
    private static final Style VIDEO_PLAYER_ROOT_PRODUCT_TITLE = new Style("VIDEO_PLAYER_ROOT_PRODUCT_TITLE");

    /**
     * Each getter returns its static field directly, with no lookup or allocation. Once the class
     * has finished loading the result is never null, and repeated calls return the identical
     * object.
     */
    public final Style getLoginFormOnboardingText() {
        return LOGIN_FORM_ONBOARDING_TEXT;
    }

    public final Style getTermsDeleteModalTitle() {
        return TERMS_DELETE_MODAL_TITLE;
    }

    public final Style getLoginFormOnboardingTitle() {
        return LOGIN_FORM_ONBOARDING_TITLE;
    }

    public final Style getTermsDenyModalDescription() {
        return TERMS_DENY_MODAL_DESCRIPTION;
    }

    /**
     * Together with getLoginFormTvDescriptionSuffix and getLoginFormTvDescriptionUrl, this gives
     * the three distinct keys for one split description.
     */
    public final Style getLoginFormTvDescriptionPrefix() {
        return LOGIN_FORM_TV_DESCRIPTION_PREFIX;
    }

    public final Style getTermsDenyModalTitle() {
        return TERMS_DENY_MODAL_TITLE;
    }

    public final Style getLoginFormTvDescriptionSuffix() {
        return LOGIN_FORM_TV_DESCRIPTION_SUFFIX;
    }

    public final Style getTermsDescriptionLabel() {
        return TERMS_DESCRIPTION_LABEL;
    }

    public final Style getLoginFormTvDescriptionUrl() {
        return LOGIN_FORM_TV_DESCRIPTION_URL;
    }

    public final Style getTermsTitleLabel() {
        return TERMS_TITLE_LABEL;
    }

    public final Style getLoginFormTvShortCode() {
        return LOGIN_FORM_TV_SHORT_CODE;
    }

    public final Style getTileAvailableNotice() {
        return TILE_AVAILABLE_NOTICE;
    }

    /**
     * Returns the NONE object rather than null, so callers that always expect a style can use it
     * as a neutral value.
     */
    public final Style getNone() {
        return NONE;
    }

    public final Style getTileBanner() {
        return TILE_BANNER;
    }

    /**
     * The additional information getters are interleaved with the tile getters here. Their
     * position in the class says nothing about grouping, so find a getter by its name.
     */
    public final Style getProductAdditionalInformationName() {
        return PRODUCT_ADDITIONAL_INFORMATION_NAME;
    }

    public final Style getTileInfo() {
        return TILE_INFO;
    }

    public final Style getProductAdditionalInformationTitle() {
        return PRODUCT_ADDITIONAL_INFORMATION_TITLE;
    }

    public final Style getTileOverlayInfo() {
        return TILE_OVERLAY_INFO;
    }

    public final Style getProductAdditionalInformationValue() {
        return PRODUCT_ADDITIONAL_INFORMATION_VALUE;
    }

    public final Style getTileSubtitle() {
        return TILE_SUBTITLE;
    }

    public final Style getProductBannerEditorialDescription() {
        return PRODUCT_BANNER_EDITORIAL_DESCRIPTION;
    }

    public final Style getTileSummary() {
        return TILE_SUMMARY;
    }

    /**
     * getProductBannerSummary and getProductBannerSummaryPrefix return different objects.
     * Returning one for the other would merge the prefix and body styles.
     */
    public final Style getProductBannerSummary() {
        return PRODUCT_BANNER_SUMMARY;
    }

    public final Style getTileTitle() {
        return TILE_TITLE;
    }

    public final Style getProductBannerSummaryPrefix() {
        return PRODUCT_BANNER_SUMMARY_PREFIX;
    }

    public final Style getUserInterestsFormTitle() {
        return USER_INTERESTS_FORM_TITLE;
    }

    public final Style getProductBiographyGroupItemName() {
        return PRODUCT_BIOGRAPHY_GROUP_ITEM_NAME;
    }

    public final Style getUserViewedProductsStripTitle() {
        return USER_VIEWED_PRODUCTS_STRIP_TITLE;
    }

    public final Style getProductBiographyGroupItemSummary() {
        return PRODUCT_BIOGRAPHY_GROUP_ITEM_SUMMARY;
    }

    public final Style getVideoPlayerProductSummary() {
        return VIDEO_PLAYER_PRODUCT_SUMMARY;
    }

    public final Style getProductBiographyGroupItemTitle() {
        return PRODUCT_BIOGRAPHY_GROUP_ITEM_TITLE;
    }

    public final Style getVideoPlayerProductTitle() {
        return VIDEO_PLAYER_PRODUCT_TITLE;
    }

    public final Style getProductDuration() {
        return PRODUCT_DURATION;
    }

    public final Style getVideoPlayerRootProductTitle() {
        return VIDEO_PLAYER_ROOT_PRODUCT_TITLE;
    }

    public final Style getProductParentProductTitle() {
        return PRODUCT_PARENT_PRODUCT_TITLE;
    }

    public final Style getVideoPlayerSeasonTitle() {
        return VIDEO_PLAYER_SEASON_TITLE;
    }

    public final Style getProductPlayableProductsStripDropdownLabel() {
        return PRODUCT_PLAYABLE_PRODUCTS_STRIP_DROPDOWN_LABEL;
    }

    public final Style getVideoPlayerSettings() {
        return VIDEO_PLAYER_SETTINGS;
    }

    /**
     * getProductPlayableProductsStripTitle returns the non-RALTATOR key. The RALTATOR variant
     * comes only from getRaltatorProductPlayableProductsStripTitle.
     */
    public final Style getProductPlayableProductsStripTitle() {
        return PRODUCT_PLAYABLE_PRODUCTS_STRIP_TITLE;
    }

    public final Style getProductSectionDetail() {
        return PRODUCT_SECTION_DETAIL;
    }

    public final Style getProductSectionDetailInfoDescription() {
        return PRODUCT_SECTION_DETAIL_INFO_DESCRIPTION;
    }

    public final Style getProductSectionDetailInfoName() {
        return PRODUCT_SECTION_DETAIL_INFO_NAME;
    }

    public final Style getProductSectionTitle() {
        return PRODUCT_SECTION_TITLE;
    }

    public final Style getProductSetBannerDescription() {
        return PRODUCT_SET_BANNER_DESCRIPTION;
    }

    public final Style getProductSetBannerDescriptionPrefix() {
        return PRODUCT_SET_BANNER_DESCRIPTION_PREFIX;
    }

    /**
     * Each account form getter returns its own constant. Two getters never share a Style object.
     */
    public final Style getAccountFormSeparator() {
        return ACCOUNT_FORM_SEPARATOR;
    }

    public final Style getProductSetBannerExternalLink() {
        return PRODUCT_SET_BANNER_EXTERNAL_LINK;
    }

    public final Style getAccountFormSuccessMessage() {
        return ACCOUNT_FORM_SUCCESS_MESSAGE;
    }

    public final Style getProductSetGridCategoryFilterLabel() {
        return PRODUCT_SET_GRID_CATEGORY_FILTER_LABEL;
    }

    public final Style getAccountFormTitle() {
        return ACCOUNT_FORM_TITLE;
    }

    public final Style getProductSetGridTitle() {
        return PRODUCT_SET_GRID_TITLE;
    }

    public final Style getAdsTitle() {
        return ADS_TITLE;
    }

    public final Style getProductSetListTileTitle() {
        return PRODUCT_SET_LIST_TILE_TITLE;
    }

    public final Style getAlertMessage() {
        return ALERT_MESSAGE;
    }

    public final Style getProductSponsorsTitle() {
        return PRODUCT_SPONSORS_TITLE;
    }

    public final Style getBannerDescription() {
        return BANNER_DESCRIPTION;
    }

    public final Style getProductSummary() {
        return PRODUCT_SUMMARY;
    }

    public final Style getBannerTitle() {
        return BANNER_TITLE;
    }

    public final Style getProductTag() {
        return PRODUCT_TAG;
    }

    public final Style getBlockTitle() {
        return BLOCK_TITLE;
    }

    public final Style getProfileFavoriteProductsTitle() {
        return PROFILE_FAVORITE_PRODUCTS_TITLE;
    }

    public final Style getCreateAccountTeaserStripSubscribeLabel() {
        return CREATE_ACCOUNT_TEASER_STRIP_SUBSCRIBE_LABEL;
    }

    public final Style getProfileFirstName() {
        return PROFILE_FIRST_NAME;
    }

    public final Style getCreateAccountTeaserStripTitle() {
        return CREATE_ACCOUNT_TEASER_STRIP_TITLE;
    }

    /**
     * Returns the key for the single letter, not the full name; getProfileFirstName returns the
     * other object.
     */
    public final Style getProfileFirstNameLetter() {
        return PROFILE_FIRST_NAME_LETTER;
    }

    public final Style getErrorPageCode() {
        return ERROR_PAGE_CODE;
    }

    public final Style getProfileSettings() {
        return PROFILE_SETTINGS;
    }

    public final Style getErrorPageMessage() {
        return ERROR_PAGE_MESSAGE;
    }

    public final Style getProfileTitle() {
        return PROFILE_TITLE;
    }

    public final Style getErrorPageTitle() {
        return ERROR_PAGE_TITLE;
    }

    public final Style getRestrictedVideoTitle() {
        return RESTRICTED_VIDEO_TITLE;
    }

    /**
     * The RALTATOR getters from here on each return their own RALTATOR_ constant, never the
     * similarly named PRODUCT_ or VIDEO_PLAYER_ one.
     */
    public final Style getRaltatorFeaturedProductTitle() {
        return RALTATOR_FEATURED_PRODUCT_TITLE;
    }

    public final Style getScheduleDaySubtitle() {
        return SCHEDULE_DAY_SUBTITLE;
    }

    public final Style getRaltatorHeaderCatchphrase() {
        return RALTATOR_HEADER_CATCHPHRASE;
    }

    public final Style getScheduleDayTitle() {
        return SCHEDULE_DAY_TITLE;
    }

    public final Style getRaltatorHeaderText() {
        return RALTATOR_HEADER_TEXT;
    }

    public final Style getScheduleProgramSubtitle() {
        return SCHEDULE_PROGRAM_SUBTITLE;
    }

    public final Style getRaltatorProductPlayableProductsStripTitle() {
        return RALTATOR_PRODUCT_PLAYABLE_PRODUCTS_STRIP_TITLE;
    }

    public final Style getScheduleProgramTime() {
        return SCHEDULE_PROGRAM_TIME;
    }

    public final Style getRaltatorProductSetGridTitle() {
        return RALTATOR_PRODUCT_SET_GRID_TITLE;
    }

    public final Style getScheduleProgramTitle() {
        return SCHEDULE_PROGRAM_TITLE;
    }

    public final Style getRaltatorVideoPlayerDifficulty() {
        return RALTATOR_VIDEO_PLAYER_DIFFICULTY;
    }

    public final Style getSearchBarClose() {
        return SEARCH_BAR_CLOSE;
    }

    /**
     * Returns RALTATOR_VIDEO_PLAYER_DURATION, which is a different object from PRODUCT_DURATION
     * returned by getProductDuration.
     */
    public final Style getRaltatorVideoPlayerDuration() {
        return RALTATOR_VIDEO_PLAYER_DURATION;
    }

    public final Style getSearchBarPlaceholder() {
        return SEARCH_BAR_PLACEHOLDER;
    }

    public final Style getRaltatorVideoPlayerSummary() {
        return RALTATOR_VIDEO_PLAYER_SUMMARY;
    }

    public final Style getSearchOtherResultsItemTitle() {
        return SEARCH_OTHER_RESULTS_ITEM_TITLE;
    }

    public final Style getRaltatorVideoPlayerTitle() {
        return RALTATOR_VIDEO_PLAYER_TITLE;
    }

    public final Style getSearchResults() {
        return SEARCH_RESULTS;
    }

    /**
     * Returns the plain HEADLINE key. getHeadlineTitle, getHeadlineSubTitle and getHeadlineText
     * each return a different object.
     */
    public final Style getHeadline() {
        return HEADLINE;
    }

    public final Style getSearchResultsSuffix() {
        return SEARCH_RESULTS_SUFFIX;
    }

    public final Style getHeadlineSubTitle() {
        return HEADLINE_SUB_TITLE;
    }

    public final Style getSearchResultsTitle() {
        return SEARCH_RESULTS_TITLE;
    }

    public final Style getHeadlineText() {
        return HEADLINE_TEXT;
    }

    /**
     * Returns STRIP_TITLE, which is distinct from the many strip-specific title keys such as
     * USER_VIEWED_PRODUCTS_STRIP_TITLE.
     */
    public final Style getStripTitle() {
        return STRIP_TITLE;
    }

    public final Style getHeadlineTitle() {
        return HEADLINE_TITLE;
    }

    /**
     * Paired with getTermsDeleteModalTitle, this gives the delete modal's two distinct keys.
     */
    public final Style getTermsDeleteModalDescription() {
        return TERMS_DELETE_MODAL_DESCRIPTION;
    }

    /**
     * Private, so INSTANCE stays the only object. It stays empty, which keeps it from reading the
     * Style fields that are still null while INSTANCE is being built.
     */
    private TextKeys() {}
}
