/*
 * Builds the summary block for a product: its title and short summary, an availability notice,
 * objective and audience labels, a channel logo badge, a video count and a landscape image. Most
 * fields come from the root product. The availability notice comes from the playable product's
 * active non-linear program. The channel badge and the fallback image come from the root product's
 * raltatorParentProduct. The label override exposes the title, and the action is the content type
 * resolved from the payload's type name.
 */
package app.raltator

import app.graphql.model.ContentTypeResolver
import app.graphql.model.TypedContent
import app.model.Icon
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.ImageDetails
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.content.ChannelModelFactory
import app.model.content.CompoundItems
import app.product.isExtra
import app.promo.model.ContentBlock
import app.time.DateFormats
import app.time.Durations
import app.time.Moment
import app.i18n.Translator
import app.translations.TranslationKeys
import com.tv5.common.models.Program
import com.tv5.common.models.blocks.ArtisanBlocksRaltatorProductSummaryContent
import com.tv5.common.models.products.Product

class ProductSummaryBlock(
    block: ArtisanBlocksRaltatorProductSummaryContent,

    private val i18n: Translator
) : ContentBlock() {

    private val meta = ContentTypeResolver.resolve(block.typeName)
    private val product: Product = block.rootProduct
    private val parentProduct: Product? = block.playableProduct
    private val titleLabel: StyledLabel = StyledLabel(product.title, TextKeys.none)
    private val description: StyledLabel = StyledLabel(product.shortSummary, TextKeys.none)

    /**
     * Null when there is no playable product, no active non-linear program, or no end time on that
     * program.
     */
    private val availableUntil = parentProduct
        ?.activeNonLinearProgram
        ?.let { program -> buildAvailableUntil(program)}

    private val objective = product.raltatorInformation?.objective?.name
        ?.let {  StyledLabel(it, TextKeys.none) }

    private val audience = product.raltatorInformation?.targetAudience?.name
        ?.let { StyledLabel(it, TextKeys.none) }

    /**
     * Both labels must be present; one alone leaves the flag false.
     */
    private val hasObjectiveAndAudience = objective != null && audience != null

    private val channelBadge: Icon? = buildChannelBadge(product.raltatorParentProduct)
    private val videoCount = buildVideoCount(product)

    private val image: ImageDetails? = buildImage(product)

    override val action: TypedContent
        get() = meta

    override val label: StyledLabel
        get() = titleLabel

    /**
     * Parses the ISO end time and shifts it. The moment is then formatted through the translator
     * and placed into the translated notice under the placeholder date.
     */
    private fun buildAvailableUntil(program: Program): StyledLabel? {
        // The shown availability date is the program end plus 12 hours
        return program.endsAt
            ?.let { Moment.fromIsoString(it) }
            ?.plus(Durations.of(12L))
            ?.let { moment ->
                StyledLabel(
                    i18n.translateWith(
                        TranslationKeys.RALTATOR_PRODUCT_AVAILABLE_UNTIL,
                        "date" to DateFormats.format(moment, i18n)
                    ),
                    TextKeys.tileAvailableNotice
                )
            }
    }

    private fun buildChannelBadge(product: Product?): Icon? {
        // An extra product gets no badge. A null product does not return early here: its null
        // channel identity is still passed to channelModelOf.
        if (product != null && product.isExtra()) return null
        // Each of the three known channel models maps to its own logo icon, and any other model
        // yields no badge.
        return when(ChannelModelFactory.channelModelOf(product?.channel?.identity)) {
            CompoundItems.tv5MondePlus() -> IconTypes.channelLogoStreaming
            CompoundItems.tv5() -> IconTypes.channelLogoPrimary
            CompoundItems.unis() -> IconTypes.channelLogoSecondary
            else -> null
        }
    }

    private fun buildVideoCount(product: Product): StyledLabel {
        // A missing episode count counts as one video. Counts above one pick the plural key, so 3
        // gives the plural text with videoCount 3. A count of 1, 0 or a negative number picks the
        // single-video key, with that number as the text.
        val episodeCount = product.episodeCount ?: 1
        val textKey = if (episodeCount > 1) {
            TranslationKeys.RALTATOR_VIDEO_COUNT_LABEL
        } else TranslationKeys.RALTATOR_SINGLE_VIDEO_COUNT_LABEL
        return StyledLabel(
            i18n.translateWith(
                textKey,
                "videoCount" to episodeCount.toString()
            ), TextKeys.none
        )
    }

    private fun buildImage(product: Product): ImageDetails? {
        // Falls back to the parent product's landscape image only when the product has none; with
        // neither image, the result is null.
        val image = product.mainLandscapeImage ?: product.raltatorParentProduct?.mainLandscapeImage

        return image?.let { ImageDetails(it)  }
    }
}
