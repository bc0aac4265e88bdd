/*
 * Builds the display model for one program's detail view, all at construction, from the Program
 * and a Translator. Most values come from the program's product. The find helpers fall back to the
 * product's season when the product has no title or its own field is null. buildDetails keeps only
 * rows whose values exist. buildBadges joins the caption icon with the rating icon, and
 * buildRelatedPrograms turns upcoming rebroadcasts into time labels.
 */
package domain.programdetail

import app.graphql.model.PageTypes.INSTANCE as PageTypes
import app.i18n.Translator
import app.model.HorizontalAlignments.INSTANCE as HorizontalAlignments
import app.model.Icon
import app.model.IconSelector
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.ImageDetails
import app.model.StyledLabel
import app.model.Tile
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.content.IconItem
import app.model.content.IconItems
import app.product.blocks.PartnerChannelsPresenter
import app.product.getScheduleTimeLabel
import app.strip.StripThemes
import app.translations.TranslationKeys
import com.tv5.common.models.Program
import com.tv5.common.models.products.Product
import domain.program.ProductItem

class ProgramDetails(
    val program: Program,
    i18n: Translator,
) {
    val product = program.product
    /**
     * Null when there is no product; a product without a title shows its season's short summary
     * instead.
     */
    val titleLabel = product?.let { StyledLabel(findProductTitle(it), TextKeys.productSummary) }
    val details = buildDetails(program, i18n)
    val broadcastsLabel =
        StyledLabel("${i18n.translate(TranslationKeys.SCHEDULE_DETAILS_BROADCASTS)}\u00A0:\u00A0", TextKeys.productSectionTitle)
    val relatedPrograms = buildRelatedPrograms(program, i18n)
    val badges = buildBadges(program)
    /**
     * Reads badges, so it must stay declared after that property, or it would read the array
     * before it is set.
     */
    private val genreNames = badges.map { it.name }.toTypedArray()
    val image = product?.mainLandscapeImage?.let { ImageDetails(it) }

    /**
     * Created only when the product or its collection is explicitly available; a null flag counts
     * as unavailable because of the == true checks.
     */
    val programButton: Tile? = product
        ?.takeIf { it.available == true || it.collection?.available == true }
        ?.let {
            Tile.factory.create(
                i18n.translate(TranslationKeys.SCHEDULE_PROGRAM_DETAIL),
                IconTypes.longArrowRight,
                HorizontalAlignments.right,
            )
        }

    val linkButton: Tile = Tile().apply {
        iconSelector = IconSelector(IconTypes.playOverlay, IconTypes.playOverlayHighlighted)
    }

    /**
     * Uses the product's own trailer, else the season's trailer; null when neither exists or there
     * is no product.
     */
    val productSection: ProductItem? = product
        ?.let { findEpisodeParent(it) }
        ?.let {
            ProductItem(
                it,
                i18n,
                StripThemes.landscape,
                PageTypes.defaultPage,
            )
        }
    /**
     * Receives program.product directly, which may be null.
     */
    val ratingBlock = PartnerChannelsPresenter(program.product, i18n)

    /**
     * Rows keep a fixed order: production year, country, duration, season number, episode number.
     * A missing value skips just its row, and a null product gives an empty array.
     */
    private fun buildDetails(program: Program, i18n: Translator): Array<DetailRow> {
        val list = mutableListOf<DetailRow>()
        val product = program.product
        if (product != null) {
            findProductionYear(product)?.let { productionYear ->
                list.add(
                    DetailRow(
                        i18n.translate(TranslationKeys.SCHEDULE_DETAILS_PRODUCTION_YEAR),
                        productionYear.toString(),
                    ),
                )
            }
            findProductionCountry(product)?.let {
                list.add(DetailRow(i18n.translate(TranslationKeys.SCHEDULE_DETAILS_PRODUCTION_COUNTRY), it))
            }
            product.duration?.let { duration ->
                val minutes = duration.toInt() / 60
                list.add(
                    DetailRow(
                        i18n.translate(TranslationKeys.SCHEDULE_DETAILS_DURATION),
                        "$minutes ${i18n.translate(TranslationKeys.SCHEDULE_SHORT_MINUTES)}",
                    ),
                )
            }
            product.seasonNumber?.let {
                list.add(DetailRow(i18n.translate(TranslationKeys.SCHEDULE_DETAILS_SEASON_NUMBER), it.toString()))
            }
            product.episodeNumber?.let {
                list.add(DetailRow(i18n.translate(TranslationKeys.SCHEDULE_DETAILS_EPISODE_NUMBER), it.toString()))
            }
        }
        return list.toTypedArray()
    }

    /**
     * A null rebroadcast list gives an empty array rather than null.
     */
    private fun buildRelatedPrograms(program: Program, i18n: Translator) =
        program.getUpcomingRebroadcasts()?.map { StyledLabel(it.getScheduleTimeLabel(i18n), TextKeys.productSectionDetail) }?.toTypedArray() ?: emptyArray()

    /**
     * Holds at most two icons: the caption icon first, and only when videoDescription is exactly
     * true, then the rating icon when IconItems supplies one for the rating type.
     */
    private fun buildBadges(program: Program): Array<Icon> {
        val list = mutableListOf<Icon>()
        if (program.videoDescription == true) {
            list.add(IconTypes.programCaption)
        }
        val product = program.product
        if (product != null) {
            val iconItem = findRating(product)
            iconItem.icon?.let { list.add(it) }
        }
        return list.toTypedArray()
    }

    /**
     * A titled product with its own country uses it; a titled product with a null country, or any
     * titleless product, takes the season's country, which may also be null.
     */
    private fun findProductionCountry(product: Product) =
        if (product.lacksDetails() || product.productionCountry == null) {
            product.season?.productionCountry
        } else {
            product.productionCountry
        }

    private fun findProductionYear(product: Product) =
        if (product.lacksDetails() || product.productionYear == null) {
            product.season?.productionYear
        } else {
            product.productionYear
        }

    /**
     * Uses the same season fallback as the other finders; a null rating passes a null type to
     * IconItems.of, and the returned item's icon may still be null.
     */
    private fun findRating(product: Product): IconItem {
        val rating =
            (if (product.lacksDetails() || product.rating == null) product.season?.rating else product.rating)
        return IconItems.of(rating?.type)
    }

    private fun findProductTitle(product: Product) =
        if (product.lacksDetails() || product.shortSummary == null) {
            product.season?.shortSummary
        } else {
            product.shortSummary
        }

    /**
     * Unlike the other finders, this ignores lacksDetails: the product's own trailer always wins
     * when present.
     */
    private fun findEpisodeParent(product: Product) = product.trailer ?: product.season?.trailer

    // Products without a title take their details from the season
    private fun Product.lacksDetails() = this.title == null
}
