/*
 * Builds the view model of a product banner from a block carrying a playable product, a root
 * product and a season. A target product is chosen once, the root product when it is a movie and
 * the season otherwise, and supplies the title, images, summary and next broadcast, while the play
 * and continue buttons depend on the playable product's kind and viewing progress. Everything is
 * computed in the constructor in declaration order, so the builders called from initializers read
 * only properties declared above them. dateTime defaults to the current instant and fixes the day
 * the schedule is measured against.
 */
package app.product.blocks

import analytics.ClickEventFactory
import app.channel.blocks.ChannelItem
import app.time.IsoInstant
import app.time.Moment
import app.graphql.model.ChannelContent
import app.graphql.model.ContentTypeResolver
import app.graphql.model.TypedContent
import app.model.HorizontalAlignments.INSTANCE as HorizontalAlignments
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.ImageDetails
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.Tile
import app.model.ToggleLabel
import app.product.isEpisode
import app.product.isMovie
import app.product.isTrailer
import app.promo.model.BlockItem
import app.promo.model.ProgramSchedule
import app.translations.TranslationKeys
import app.i18n.Translator
import com.tv5.common.models.blocks.ArtisanBlocksProductBannerContent
import com.tv5.common.models.products.Product
import sharing.ShareActionHolder

class ProductBannerBlock(
    private val block: ArtisanBlocksProductBannerContent,
    private val i18n: Translator,
    private val blockContext: ChannelContent,
    private val dateTime: IsoInstant = IsoInstant.now(),
) : BlockItem() {
    val product = block.playableProduct
    val parentProduct = block.rootProduct
    /**
     * Falls back to the root product so click events still exist when only the root is present.
     */
    private val displayProduct: Product? = product ?: parentProduct
    /**
     * All three kind flags are false when there is no playable product.
     */
    private val isMovie = product?.isMovie() ?: false
    private val isEpisode = product?.isEpisode() ?: false
    private val isTrailer = product?.isTrailer() ?: false
    /**
     * Any non-null viewing progress counts as resumable.
     */
    private val hasResume = block.playableProduct?.viewedProgress != null
    /**
     * When the root is not a movie the season is used even if it is null, which leaves the title,
     * images and summary text null.
     */
    private val targetProduct = if (parentProduct?.isMovie() == true) block.rootProduct else block.season
    private val rootProductId = block.rootProduct?.id
    override val label = StyledLabel(targetProduct?.title, TextKeys.bannerTitle)
    override val action: TypedContent = ContentTypeResolver.resolve(block.typeName)
    private val continueButton = buildContinueButton()
    val playButton = buildPlayButton()
    val posterImage = targetProduct?.mainLandscapeImageFullSize?.let(::ImageDetails)
    val backgroundImage = targetProduct?.mainLandscapeImage?.let(::ImageDetails)
    val portraitImage = targetProduct?.mainPortraitImage?.let(::ImageDetails)
    val logoImage = targetProduct?.logo?.let(::ImageDetails)
    private val statusText = label.text
    /**
     * The playable product's channel wins; the root's is used only when that one is null.
     */
    private val channel = product?.channel ?: parentProduct?.channel
    val channelInfo = channel?.let { ChannelItem(it, blockContext) }
    val channelLabel = StyledLabel(targetProduct?.editorialDescription, TextKeys.productBannerEditorialDescription)
    val summaryLabels = buildSummaryLabels()
    val programContent = buildProgramContent()
    val isFavorite = parentProduct?.favorited ?: false
    val favoriteFlag = targetProduct?.hasLowQualityImage
    /**
     * Both click events are null when neither product is present.
     */
    val favoriteButton = ToggleLabel(
        i18n.text(TranslationKeys.PRODUCTBANNER_FAVORITEBUTTON_ADD_TO_FAVORITES_LABEL),
        i18n.text(TranslationKeys.PRODUCTBANNER_FAVORITEBUTTON_REMOVE_FROM_FAVORITES_LABEL),
        displayProduct?.let { ClickEventFactory.bannerEvent(true, it) },
        displayProduct?.let { ClickEventFactory.bannerEvent(false, it) }
    )
    val shareAction = ShareActionHolder(i18n)
    /**
     * Seasons without a name are dropped first, so seasonItems.size counts only named seasons.
     */
    val seasonItems: Array<ProductBlockPresenter> = block.getSeasonListArray()
        ?.filter { it.seasonName != null }
        ?.map { SeasonHeaderModel(it, i18n) }
        ?.toTypedArray() ?: emptyArray()
    private val singleSeason = seasonItems.size == 1

    fun buildSeasonItem(): ProductBlockPresenter? {
        // Exactly one named season gives a SeasonButtonPresenter and any other count, zero
        // included, a SeasonButtonItem; both are null without a current season, and three named
        // seasons give a SeasonButtonItem told 3.
        return if (singleSeason) {
            block.season?.let { season ->
                SeasonButtonPresenter(season, seasonItems.size, i18n)
            }
        } else {
            block.season?.let {
                SeasonButtonItem(it, seasonItems.size, i18n)
            }
        }
    }

    val hasSeasons = seasonItems.isNotEmpty()

    fun getStatusText() = rootProductId

    private fun buildProgramContent(): ProgramSchedule? {
        val today = Moment(dateTime)
        // Only the target's first upcoming broadcast is scheduled, and no broadcast yields null.
        val firstBroadcast = targetProduct?.upcomingBroadcasts()?.firstOrNull()
        return if (firstBroadcast != null) {
            ProgramSchedule(firstBroadcast, today, i18n)
        } else {
            null
        }
    }

    private fun buildPlayButton(): Tile? {
        val playable = product ?: return null
        // when(true) takes the first true branch, so a product that is both movie and trailer gets
        // the movie's empty label; all other kinds get the episode text plus episodeNumber, such
        // as "<text> 4".
        val label = when (true) {
            isMovie -> ""
            isTrailer -> i18n.text(TranslationKeys.PRODUCTBANNER_PLAYBUTTON_TRAILER_MOBILE_LABEL)
            else -> "${i18n.text(TranslationKeys.PRODUCTBANNER_PLAYBUTTON_EPISODE_MOBILE_LABEL)} ${playable.episodeNumber}"
        }
        return Tile.create(
            label,
            IconTypes.playStroked,
            HorizontalAlignments.left,
            IconTypes.playFilled,
            displayProduct?.let { ClickEventFactory.labelledProductEvent(label, it) },
        )
    }

    private fun buildContinueButton(): Tile? {
        val resumable = product ?: return null
        // Branch order matters: each resume case sits before its plain counterpart, and any
        // product that is neither movie nor trailer falls through to the episode label.
        val label = when (true) {
            (isMovie && hasResume) -> {
                i18n.text(TranslationKeys.PRODUCTBANNER_PLAYBUTTON_CONTINUE_MOVIE_LABEL)
            }
            isMovie -> {
                i18n.text(TranslationKeys.PRODUCTBANNER_PLAYBUTTON_MOVIE_LABEL)
            }
            isTrailer -> {
                i18n.text(TranslationKeys.PRODUCTBANNER_PLAYBUTTON_TRAILER_LABEL)
            }
            (isEpisode && hasResume) -> {
                "${i18n.text(TranslationKeys.PRODUCTBANNER_PLAYBUTTON_CONTINUE_EPISODE_LABEL)} ${resumable.episodeNumber}"
            }
            else -> {
                "${i18n.text(TranslationKeys.PRODUCTBANNER_PLAYBUTTON_EPISODE_LABEL)} ${resumable.episodeNumber}"
            }
        }
        return Tile.create(
            label,
            IconTypes.playStroked,
            HorizontalAlignments.left,
            IconTypes.playFilled,
            displayProduct?.let { ClickEventFactory.labelledProductEvent(label, it) },
        )
    }

    private fun buildSummaryLabels(): Array<StyledLabel> {
        val target = targetProduct
        val summaryText = target?.shortSummary
        val mergedSeasons = parentProduct?.mergedSeasons ?: false
        // Shadows the field of the same name: this one checks the root product, not the playable
        // one.
        val isMovie = parentProduct?.isMovie() == true
        val seasonName = block.season?.seasonName != null
        // The season prefix is only shown for non-movie, non-merged products with a named season
        val prefix: Array<StyledLabel> = if (!isMovie && !mergedSeasons && seasonName) {
            emptyArray<StyledLabel>().plus(
                StyledLabel(
                    "${i18n.text(TranslationKeys.PRODUCTBANNER_SUMMARYPREFIX_LABEL)} ${block.season?.seasonName} — ",
                    TextKeys.productBannerSummaryPrefix
                )
            )
        } else {
            emptyArray()
        }
        // The summary label is always appended, even with null text, so the result has one or two
        // labels; a season named "2" gives "<prefix> 2 — " followed by the summary.
        val tokens = prefix.plus(StyledLabel(summaryText, TextKeys.productBannerSummary))
        return tokens
    }
}
