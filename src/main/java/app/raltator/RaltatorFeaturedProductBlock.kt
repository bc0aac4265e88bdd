/*
 * Builds the display model for a featured-product content block, computing every value once in
 * property initializers at construction. Initializers run in declaration order, so product is read
 * first and the later fields derive from it: channel icons from the parent product, a video-count
 * label and level text through the Translator, and three click events that differ only by action
 * tag.
 */
package app.raltator

import analytics.ActionTag
import analytics.ClickEvent
import analytics.ClickEventFactory
import analytics.ClickTypes.INSTANCE as ClickTypes
import app.graphql.model.ContentTypeResolver
import app.graphql.model.TypedContent
import app.model.HorizontalAlignments.INSTANCE as HorizontalAlignments
import app.model.Icon
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.ImageDetails
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.Tile
import app.model.content.ChannelModelFactory
import app.model.content.CompoundItems
import app.promo.model.ContentBlock
import app.translations.TranslationKeys
import com.tv5.common.models.blocks.ArtisanBlocksRaltatorFeaturedProductContent
import com.tv5.common.models.products.Product
import app.i18n.Translator

class RaltatorFeaturedProductBlock(
    private val block: ArtisanBlocksRaltatorFeaturedProductContent,
    private val i18N: Translator
) : ContentBlock() {

    /**
     * Declared before every field that reads it; moving it lower would let those initializers read
     * it before it is assigned.
     */
    private val product: Product = block.product
    /**
     * Both icons use the parent product's channel, not the featured product's own; a null parent
     * still reaches channelModelOf as a null identity.
     */
    private val primaryChannelIcon: Icon? = resolveChannelIcon(product.raltatorParentProduct)
    private val secondaryChannelIcon: Icon? = resolveSecondaryIcon(product.raltatorParentProduct)
    private val videoCountLabel: StyledLabel = buildVideoCount(product)
    private val image: ImageDetails? = imageOf(product)
    private val moreInfoButton: Tile? = Tile.create(
        i18N.translate(
            TranslationKeys.RALTATOR_FEATURED_PRODUCT_MORE_INFO_LABEL),
        IconTypes.longArrowRight,
        HorizontalAlignments.right,
        IconTypes.longArrowRightHighlighted,
        buildLink(ClickTypes.moreInfo))

    private val titleAndSubtitle: StyledLabel = StyledLabel(
        product.shortSummary,
        TextKeys.productSummary
    )

    override val action: TypedContent = ContentTypeResolver.resolve(block.typeName)

    override val label: StyledLabel = StyledLabel(
        text = block.title,
        style = TextKeys.raltatorFeaturedProductTitle
    )

    /**
     * Prefers the single difficulty text; only when it is null does formatDifficulty build one
     * from the difficulties list.
     */
    private val levelText: Any? = (product.raltatorInformation?.difficulty
        ?: formatDifficulty(product))

    private val primaryLink: ClickEvent? = buildLink(ClickTypes.poster)
    private val secondaryLink: ClickEvent? = buildLink(ClickTypes.title)

    /**
     * Every link gets the same product and block title; only the tag differs, such as moreInfo,
     * poster or title.
     */
    private fun buildLink(actionTag: ActionTag): ClickEvent? {
        return ClickEventFactory.railTileEvent(
            (product),
            block.title,
            actionTag
        )
    }

    /**
     * Maps the channel model to a strip logo for three known channels; any other model yields
     * null.
     */
    private fun resolveChannelIcon(product: Product?): Icon? {
        val channelModel = ChannelModelFactory.channelModelOf(product?.channel?.identity)
        return when (channelModel) {
            CompoundItems.tv5MondePlus() -> IconTypes.channelLogoStripStreaming
            CompoundItems.tv5() -> IconTypes.channelLogoStripPrimary
            CompoundItems.unis() -> IconTypes.channelLogoStripSecondary
            else -> null;
        }
    }

    /**
     * Only the tv5MondePlus model gets a corner logo; every other case returns IconTypes.none
     * rather than null.
     */
    private fun resolveSecondaryIcon(product: Product?): Icon {
        val channelModel = ChannelModelFactory.channelModelOf(product?.channel?.identity);
        return when (channelModel) {
            CompoundItems.tv5MondePlus() -> IconTypes.cornerChannelLogoStreaming
            else -> IconTypes.none
        }
    }

    /**
     * A missing episode count counts as 1, so it and any count of 1 or less use the singular key;
     * e.g. 3 selects the plural key and fills videoCount with "3".
     */
    private fun buildVideoCount(product: Product): StyledLabel {
        val videoCount = product.episodeCount ?: 1
        val videoCountKey = if(videoCount > 1)
            TranslationKeys.RALTATOR_VIDEO_COUNT_LABEL
        else
            TranslationKeys.RALTATOR_SINGLE_VIDEO_COUNT_LABEL

        val label = i18N.format(
            videoCountKey,
            "videoCount" to "$videoCount"
        )
        return StyledLabel(label, TextKeys.none)
    }

    private fun imageOf(product: Product): ImageDetails? {
        return product.mainLandscapeImage?.let(::ImageDetails)
    }

    /**
     * One difficulty gives its full name; several give their abbreviations joined with a slash,
     * e.g. x and y become "x/y"; null information or a null list gives null.
     */
    private fun formatDifficulty(product: Product): String? {
        if(product.raltatorInformation?.difficulties?.size == 1) {
            return product.raltatorInformation?.difficulties?.get(0)?.name
        }
        return product.raltatorInformation?.difficulties?.joinToString(separator = "/") { it.abbreviation }
    }
}
