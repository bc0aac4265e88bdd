/*
 * Builds the video player block for a playable product. It holds the title, summary, lexicon
 * words, settings labels, player info, image, difficulty, themes and the video element itself.
 * Almost every field is read from the payload's playable product, while the category comes from
 * the root product. The video is kept only when the element's type resolves to the plain video
 * type.
 */
package app.raltator

import ads.model.VideoTypes
import ads.model.VideoTypeFactory
import app.graphql.model.ContentTypeResolver
import app.graphql.model.TypedContent
import app.model.ImageDetails
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.IdentityUtils
import app.product.blocks.RaltatorCategoryModel
import app.product.blocks.RaltatorThemeModel
import app.product.getEpisodeNumber
import app.promo.model.ContentBlock
import app.time.DurationFormatter
import app.i18n.Translator
import app.translations.TranslationKeys
import app.videoinfo.ProductInfo
import com.tv5.common.models.blocks.ArtisanBlocksRaltatorVideoPlayerContent
import com.tv5.common.models.videos.Video

class VideoPlayerBlock(
    block: ArtisanBlocksRaltatorVideoPlayerContent,

    private val i18n: Translator
) : ContentBlock() {

    private val product = block.rootProduct
    private val parentProduct = block.playableProduct
    private val meta: TypedContent = ContentTypeResolver.resolve(block.typeName)
    private val title: StyledLabel = StyledLabel(
        parentProduct.title, TextKeys.raltatorVideoPlayerTitle
    )

    override val action: TypedContent
        get() = meta

    override val label: StyledLabel
        get() = title

    private val description = StyledLabel(
        parentProduct.shortSummary, TextKeys.raltatorVideoPlayerSummary
    )

    private val lexiconWords = parentProduct.lexiconWords()

    /**
     * Null when getEpisodeNumber returns null; otherwise that value is passed to DurationFormatter
     * for the label text.
     */
    private val duration: StyledLabel? = parentProduct.getEpisodeNumber()?.let {
        StyledLabel(
            DurationFormatter.format(it),
            TextKeys.raltatorVideoPlayerDuration
        )
    }

    private val qualityLabel = StyledLabel(
        i18n.translateLabel(TranslationKeys.VIDEO_PLAYER_SETTINGS_QUALITY_LABEL),
        TextKeys.videoPlayerSettings
    )

    private val speedLabel = StyledLabel(
        i18n.translateLabel(TranslationKeys.VIDEO_PLAYER_SETTINGS_SPEED_LABEL),
        TextKeys.videoPlayerSettings
    )

    private val subtitlesLabel = StyledLabel(
        i18n.translateLabel(TranslationKeys.VIDEO_PLAYER_SETTINGS_SUBTITLES_LABEL),
        TextKeys.videoPlayerSettings
    )

    private val lexiconLabel = StyledLabel(
        i18n.translateLabel(TranslationKeys.VIDEO_PLAYER_SETTINGS_LEXICON_WORDS_LABEL),
        TextKeys.videoPlayerSettings
    )

    private val lexiconEnabledLabel = StyledLabel(
        i18n.translateLabel(TranslationKeys.VIDEO_PLAYER_SETTINGS_LEXICON_WORDS_ENABLED_LABEL),
        TextKeys.videoPlayerSettings
    )

    private val lexiconDisabledLabel = StyledLabel(
        i18n.translateLabel(TranslationKeys.VIDEO_PLAYER_SETTINGS_LEXICON_WORDS_DISABLED_LABEL),
        TextKeys.videoPlayerSettings
    )

    private val playerProduct = ProductInfo(parentProduct)

    private val image = parentProduct.mainLandscapeImage?.let {
        ImageDetails(it)
    }

    /**
     * The difficulty name is passed as it is, so it is null when the information or its difficulty
     * is missing.
     */
    private val difficulty = StyledLabel(
        parentProduct.raltatorInformation?.difficulty?.name,
        TextKeys.raltatorVideoPlayerDifficulty
    )

    /**
     * Resolved from the element's type name, which is null when there is no video element.
     */
    private val type = VideoTypeFactory.forTypename(parentProduct.videoElement?.typeName)

    // Only VOD elements are kept as the playable video
    private val video: Video? = if (type == VideoTypes.instance.video()) {
        // The result of IdentityUtils.identity is cast to Video?, so a null result gives a null
        // video, and a non-Video value would throw a ClassCastException.
        IdentityUtils.identity(parentProduct.videoElement) as Video?
    } else null

    /**
     * Null, not an empty array, when the information or its themes are missing.
     */
    private val themes = parentProduct.raltatorInformation?.themes?.map { theme ->
        RaltatorThemeModel(theme)
    }?.toTypedArray()

    /**
     * Unlike the other fields, the category is read from the root product and not from the
     * playable product.
     */
    private val category = product.raltatorInformation?.category?.let {
        RaltatorCategoryModel(it)
    }
}
