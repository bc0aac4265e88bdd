/*
 * Turns one video-player content block and its product into the labels, tiles, icons and settings
 * that the player screen reads. Almost everything is computed once, as properties initialized top
 * to bottom. A new initializer may only read properties declared above it; for example, nextButton
 * and finishedNextButton read nextProduct, and labels needs product. The typename of the product's
 * video element decides the case: video is set only for the plain video type, and error only for
 * the restricted type. playerConfiguration is the one call that builds output on demand, from the
 * passed progress and visitor id.
 */
package app.videoinfo

import com.tv5.common.models.blocks.ArtisanBlocksVideoPlayerContent
import com.tv5.common.models.products.Product
import com.tv5.common.models.videos.Video
import app.i18n.Translator
import app.translations.TranslationKeys
import app.model.content.IconItems
import app.graphql.model.ContentTypeResolver
import app.product.buildDisplayTitle
import app.product.buildDisplaySubtitle
import app.product.getParentTitle
import app.product.isOrphanTrailer
import app.product.isWatchable
import app.product.resolveDisplayName
import ads.model.VideoTypes
import ads.model.VideoTypeFactory
import app.model.HorizontalAlignments.INSTANCE as HorizontalAlignments
import app.model.Icon
import app.model.IconSelector
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.IdentityUtils
import app.model.ImageDetails
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.Tile
import restriction.RestrictionFactory
import sharing.ShareActionHolder
import app.promo.model.ContentBlock

class VideoPlayerBlock(
    private val block: ArtisanBlocksVideoPlayerContent,
    private val i18N: Translator
) : ContentBlock() {

    /**
     * The action comes from the block's GraphQL type name, not from the product.
     */
    override val action = ContentTypeResolver.resolve(block.typeName)
    override val label = StyledLabel(block.product.title, TextKeys.videoPlayerProductTitle)
    val product: Product = block.product
    val seriesTitle = StyledLabel(product.season?.title,TextKeys.videoPlayerSeasonTitle)

    private val productTitle = Tile.factory.create(product.title)
    /**
     * Shows the parent product's title, so an episode is labelled with the title it belongs to.
     */
    val subtitle = StyledLabel(product.getParentTitle(), TextKeys.videoPlayerRootProductTitle)
    val channelName = product.channel?.name
    val analyticsMetadata = ProductInfo(product)
    val creditsButton = Tile(i18N.translate(TranslationKeys.VIDEO_PLAYER_CREDITS_DISMISS))
    /**
     * Stays null when buildDisplayTitle returns null, so no info label is built.
     */
    val infoText =
        product.buildDisplayTitle(i18N)?.let { StyledLabel(it, TextKeys.tileInfo) }
    val moreInfoButton = Tile.factory.create(
        i18N.translate(TranslationKeys.VIDEO_PLAYER_FOOTER_MOREINFO_LABEL),
        IconTypes.longArrowRight,
        HorizontalAlignments.right,
        IconTypes.longArrowRightHighlighted
    )

    val countdownDuration = 9
    /** Seconds between two saves of the viewed position while the video plays. */
    val positionSaveInterval = 30
    /** A view milestone (25%, 50%...) is tracked only when it falls at least this many seconds in. */
    val trackingThreshold = 1
    /**
     * Null means nothing follows this product, and both button variants below switch on this
     * value.
     */
    val nextProduct = product.nextViewableProduct

    private val blockId = block.pauseAdsConfiguration
    private val skipUntilLabel =
        StyledLabel(i18N.translate(TranslationKeys.VIDEO_PLAYER_AD_SKIP_UNTIL_SKIPPABLE_LABEL), TextKeys.videoPlayerSettings)
    private val skipLabel =
        StyledLabel(i18N.translate(TranslationKeys.VIDEO_PLAYER_AD_SKIP_SKIPPABLE_LABEL), TextKeys.videoPlayerSettings)
    private val qualityLabel =
        StyledLabel(i18N.translate(TranslationKeys.VIDEO_PLAYER_SETTINGS_QUALITY_LABEL), TextKeys.videoPlayerSettings)
    private val speedLabel =
        StyledLabel(i18N.translate(TranslationKeys.VIDEO_PLAYER_SETTINGS_SPEED_LABEL), TextKeys.videoPlayerSettings)
    private val subtitlesLabel =
        StyledLabel(i18N.translate(TranslationKeys.VIDEO_PLAYER_SETTINGS_SUBTITLES_LABEL), TextKeys.videoPlayerSettings)

    /**
     * A missing video element passes a null typename to the factory.
     */
    private val videoType = VideoTypeFactory.forTypename(product.videoElement?.typeName)
    val video: Video? = if(videoType == VideoTypes.instance.video()) IdentityUtils.identity(product.videoElement) as Video? else null
    /**
     * error is only built when the typename resolves to the restriction type. In every other case
     * it is null.
     */
    val error =
        if(videoType == VideoTypes.instance.restrictedVideo()) RestrictionFactory.create(product, i18N)
        else null
    private val hasAd = error != null
    /**
     * Prefers the product's own video credits timestamp and falls back to the typed video's. If
     * both are null, creditsStart is null.
     */
    val creditsStart: Int? = product.video?.creditsTimestamp ?: video?.creditsTimestamp

    /**
     * With no next product, this builds a suggested-content tile with a right arrow; otherwise it
     * builds a countdown-prefix tile with a play icon. Both captions are left aligned.
     */
    val nextButton =
        if (nextProduct == null) {
            val suggested = Tile(i18N.translate(TranslationKeys.VIDEO_PLAYER_CREDITS_SUGGESTED_CONTENT))
            suggested.iconSelector = IconSelector(normal = IconTypes.longArrowRight)
            suggested.caption = HorizontalAlignments.left

            suggested
        } else {
            val label = Tile(i18N.translate(TranslationKeys.VIDEO_PLAYER_CREDITS_NEXT_COUNTDOWN_PREFIX))
            label.iconSelector = IconSelector(normal = IconTypes.playStroked)
            label.caption = HorizontalAlignments.left

            label
        }

    private val resumeLabel = Tile(i18N.translate(TranslationKeys.VIDEO_PLAYER_INFORMATIONS_OVERLAY_RESUME))

    /**
     * Null when the product has no viewed progress, in which case there is no resume point.
     */
    val resumeProgress = product.viewedProgress?.timestamp
    val playbackSettings = ShareActionHolder(i18N)
    val description = StyledLabel(product.shortSummary,TextKeys.videoPlayerProductSummary)
    val endCountdownDuration = 15

    /**
     * Builds the player input when it is called, not at construction. Missing stream or ad URLs
     * become empty strings, a null viewedProgress becomes 0, and each image falls back to the
     * season's image.
     */
    fun playerConfiguration(viewedProgress: Int?, visitorId: String?) : VideoInfo {
        // The visitor id is appended to the first ad's URL as a query parameter
        val adUrl =
            if(!visitorId.isNullOrBlank()) {
                // With ad URL "/ad?a=1" and visitor "v1", the result is
                // "/ad?a=1&pa_visitor_id=v1". For "/ad" the result is "/ad?pa_visitor_id=v1". A
                // blank URL gives "", and a missing ad gives null, which becomes "" below.
                product.video?.ads?.firstOrNull()?.url?.let { adUrl ->
                    when {
                        adUrl.contains("?") -> "$adUrl&pa_visitor_id=$visitorId"
                        adUrl.isNotBlank() -> "$adUrl?pa_visitor_id=$visitorId"
                        else -> ""
                    }
                }
            } else {
                // When the visitor id is null or blank, the first ad URL passes through unchanged.
                product.video?.ads?.firstOrNull()?.url
            }

        return VideoInfo(
            videoUrl = product.video?.encodings?.hls?.url ?: "",
            adsUrl = adUrl ?: "",
            landscapeImageUrl = product.mainLandscapeImage?.url ?: product.season?.mainLandscapeImage?.url,
            portraitImageUrl = product.mainPortraitImage?.url ?: product.season?.mainPortraitImage?.url,
            title = product.resolveDisplayName(),
            subtitle = product.buildDisplaySubtitle(i18N, null),
            seriesTitle = product.season?.title,
            season = product.season?.seasonNumber,
            episode = product.season?.episodeNumber,
            viewedProgress = viewedProgress ?: 0
        )
    }

    val maxSuggestions = 6

    /**
     * The next product's type picks specific wording only when the current product is a trailer. A
     * trailer followed by an episode gets the next-episode text, while an episode followed by an
     * episode falls to the generic next text.
     */
    private fun nextLabelFor(product: Product, nextProduct: Product) =
        when {
            product.productType == "TRAILER" && nextProduct.productType == "TRAILER" ->
                i18N.translate(TranslationKeys.VIDEO_PLAYER_PLAYBACK_FINISHED_OVERLAY_NEXT_TRAILER)
            product.productType == "TRAILER" && nextProduct.productType == "EPISODE" ->
                i18N.translate(TranslationKeys.VIDEO_PLAYER_PLAYBACK_FINISHED_OVERLAY_NEXT_EPISODE)
            product.productType == "TRAILER" && nextProduct.productType == "MOVIE" ->
                i18N.translate(TranslationKeys.VIDEO_PLAYER_PLAYBACK_FINISHED_OVERLAY_NEXT_MOVIE)
            else -> i18N.translate(TranslationKeys.VIDEO_PLAYER_PLAYBACK_FINISHED_OVERLAY_NEXT)
        }


    /**
     * This follows the same split as nextButton: suggested content when nothing follows, and a
     * play icon with the next label otherwise.
     */
    val finishedNextButton =
        if (nextProduct == null) {
            val suggested =
                Tile(i18N.translate(TranslationKeys.VIDEO_PLAYER_PLAYBACK_FINISHED_OVERLAY_SUGGESTED_CONTENT))
            suggested.iconSelector = IconSelector(normal = IconTypes.longArrowRight)
            suggested.caption = HorizontalAlignments.left

            suggested
        } else {
            val label = nextLabelFor(product, nextProduct)
            val label_ = Tile(label)
            label_.iconSelector = IconSelector(normal = IconTypes.playStroked)
            label_.caption = HorizontalAlignments.left

            label_
        }

    /**
     * Computed once at construction, so later changes to the product's rating or flags do not
     * reach it.
     */
    val labels: Array<Icon> = buildFooterActions()

    /**
     * The order is fixed: the rating icon comes first if it resolves, then the caption icon. The
     * result is an empty array when neither applies.
     */
    private fun buildFooterActions() : Array<Icon> {
        val iconTypes: MutableList<Icon> = ArrayList()
        resolveRating(product)?.let {
            it.icon?.let { s -> iconTypes.add(s) }
        }
        // The flag is a nullable Boolean, so null counts as false.
        if(product.videoDescriptionAvailableForVod==true) iconTypes.add(IconTypes.programCaption)
        return iconTypes.toTypedArray()
    }

    /**
     * Uses the product's rating type, then the season's rating type. IconItems.of receives null
     * when neither exists.
     */
    private fun resolveRating(product: Product) =
        IconItems.of(
            product.rating?.type ?: product.season?.rating?.type
        )

    private val image = product.mainLandscapeImage?.let { ImageDetails(it) }
    private val isLive = product.isWatchable()
    private val isAvailable = product.isOrphanTrailer()
}
