/*
 * Presenter for tiles that shows a video count, difficulty text, a link flag and channel-dependent
 * logos. Both badges come from the parent product's channel identity, looked up through
 * ChannelModelFactory. They are stored at construction and returned by the channelBadge and
 * defaultBadge overrides. The translator inherited from ProductPresenter formats the video count.
 */
package domain.program

import app.graphql.model.ChannelContent
import app.model.Icon
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.ImageDetails
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.content.ChannelModelFactory
import app.model.content.CompoundItems
import app.product.isExtra
import app.strip.StripTheme
import app.translations.TranslationKeys
import com.tv5.common.models.products.Product
import app.i18n.Translator

class RaltatorProductItem(
    product: Product,
    i18N: Translator,
    theme: StripTheme,
    context: ChannelContent,
    highlighted: Boolean,
    position: Int?,
    label: String?,
    promoted: Boolean?
) : ProductPresenter(product, i18N, theme, context, highlighted, position, label, promoted) {

    val primaryTitle = StyledLabel(product.shortSummary, TextKeys.productSummary)
    val videoCountLabel = createVideoCountLabel(product)
    /**
     * Any explicit difficulty wins; otherwise the text is built from the difficulties list.
     */
    private val difficultyText = product.raltatorInformation?.difficulty
        ?: buildDifficultyText(product)
    /**
     * Compared against the exact string "LINK"; linkBadge is built whatever isLink is.
     */
    val isLink: Boolean = product.productType == "LINK"
    val linkBadge: StyledLabel? = StyledLabel(
        i18N.translate(TranslationKeys.PRODUCT_PRODUCT_LINK_BADGE),
        TextKeys.none
    )
    val subtitle: String? = product.externalUrl
    private val channelTheme: Icon? = resolveChannelTheme(product.raltatorParentProduct)
    private val channelStyle: Icon = resolveChannelStyle(product.raltatorParentProduct)
    override val image: ImageDetails? = createImage(product)

    override val channelBadge: Icon? get() = channelTheme
    override val defaultBadge: Icon? get() = channelStyle

    private fun createVideoCountLabel(product: Product): StyledLabel {
        // A missing count counts as 1. For example, 3 picks the plural key with videoCount "3",
        // while 1, 0 or a missing count picks the single-video key.
        val count = product.episodeCount ?: 1
        val formatKey = if (count > 1) {
            TranslationKeys.RALTATOR_VIDEO_COUNT_LABEL
        } else {
            TranslationKeys.RALTATOR_SINGLE_VIDEO_COUNT_LABEL
        }
        val formatted = translator.translateWith(
            formatKey,
            Pair("videoCount", count.toString())
        )
        return StyledLabel(formatted, TextKeys.none)
    }

    /**
     * Null when there is no list. One entry gives its full name; several give their abbreviations
     * joined by slashes, so entries abbreviated A and B give "A/B". An empty list gives empty
     * text.
     */
    private fun buildDifficultyText(product: Product): String? {
        val difficulties = product.raltatorInformation?.difficulties ?: return null
        if (difficulties.size == 1) {
            return difficulties[0].name
        }
        return difficulties.joinToString("/") { it.abbreviation }
    }

    /**
     * Extras get no logo. Otherwise the parent's channel model picks the streaming, primary or
     * secondary strip logo, and any other model gives null.
     */
    private fun resolveChannelTheme(product: Product?): Icon? {
        if (product?.let { it.isExtra() } == true) {
            return null
        }
        val info = product?.channel?.identity
        return when (ChannelModelFactory.channelModelOf(info)) {
            CompoundItems.tv5MondePlus() -> IconTypes.channelLogoStripStreaming
            CompoundItems.tv5() -> IconTypes.channelLogoStripPrimary
            CompoundItems.unis() -> IconTypes.channelLogoStripSecondary
            else -> null
        }
    }

    /**
     * Only the streaming channel model gets the corner logo; every other case gets none, extras
     * included.
     */
    private fun resolveChannelStyle(product: Product?): Icon {
        val info = product?.channel?.identity
        return when (ChannelModelFactory.channelModelOf(info)) {
            CompoundItems.tv5MondePlus() -> IconTypes.cornerChannelLogoStreaming
            else -> IconTypes.none
        }
    }

    private fun createImage(product: Product): ImageDetails? {
        return product.mainLandscapeImage?.let { ImageDetails(it) }
    }
}
