/*
 * Assembles the additional-information section of a product: info rows for year, country and
 * casting, badge icons, partner links, grouped links and image banners, each with a matching
 * has-flag. Every part is derived from the payload's additional-information product, and when that
 * product is null each array is empty and each flag false. Entries missing a required name, url or
 * image are dropped instead of being shown half-filled. The nested classes only hold styled labels
 * and values built from those entries.
 */
package app.raltator

import app.graphql.model.ContentTypeResolver
import app.graphql.model.TypedContent
import app.model.Icon
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.content.IconItems
import app.promo.model.ContentBlock
import app.i18n.Translator
import app.translations.TranslationKeys
import com.tv5.common.models.Image
import com.tv5.common.models.Person
import com.tv5.common.models.blocks.ArtisanBlocksRaltatorProductAdditionalInformationContent
import com.tv5.common.models.products.LinkGroup
import com.tv5.common.models.products.Product

class ProductAdditionalInfoBlock(
    block: ArtisanBlocksRaltatorProductAdditionalInformationContent,

    private val i18n: Translator
) : ContentBlock() {

    private val meta = ContentTypeResolver.resolve(block.typeName)
    private val title: StyledLabel = StyledLabel(
        i18n.translate(TranslationKeys.PRODUCT_ADDITIONAL_INFORMATION_INFORMATION_TITLE),
        TextKeys.productAdditionalInformationTitle
    )

    /**
     * The ?.let skips the builder when the product is null, and orEmpty turns the resulting null
     * into an empty array.
     */
    private val infoRows = block.additionalInformationProduct?.let {
        buildInfoRows(it, i18n)
    }.orEmpty()

    private val hasInfoRows = infoRows.isNotEmpty()

    private val badges = block.additionalInformationProduct?.let { buildBadges(it) }
        .orEmpty()
    /**
     * Holds the icons' names in the same order as badges.
     */
    private val badgeLabels = badges.map { it.name }.toTypedArray()
    private val hasBadges = badges.isNotEmpty()

    private val partnersTitle: StyledLabel = StyledLabel(
        i18n.translate(TranslationKeys.PRODUCT_ADDITIONAL_INFORMATION_PARTNERS_TITLE),
        TextKeys.productAdditionalInformationTitle
    )

    private val partners = block.additionalInformationProduct?.let { buildPartners(it) }
        .orEmpty()
    private val hasPartners = partners.isNotEmpty()

    /**
     * Each link group becomes a section even when all its items are filtered out later, so a group
     * with no valid links still makes hasLinkGroups true.
     */
    private val linkGroups = block.additionalInformationProduct
        ?.linkGroups()
        ?.map { LinkGroupSection(it) }?.toTypedArray()
        .orEmpty()
    private val hasLinkGroups = linkGroups.isNotEmpty()

    private val banners = block.additionalInformationProduct
        ?.let { buildBanners(it) }
        .orEmpty()
    private val hasBanners = banners.isNotEmpty()

    override val action: TypedContent
        get() = meta

    private fun buildBanners(
        product: Product
    ): Array<BannerItem> {
        // A banner needs both an image and a url: of three items where one lacks a url, two
        // BannerItems result. A null banner list gives an empty array.
        return product.banners()
            ?.mapNotNull { item ->
                val image = item.image ?: return@mapNotNull null
                val url = item.url ?: return@mapNotNull null
                BannerItem(image = image, url = url)
            }
            ?.toTypedArray()
            ?: emptyArray()
    }

    class BannerItem(
        private val image: Image,
        private val url: String
    )

    class InfoRow(key: String, value: String) {
        /**
         * A non-breaking space is placed before the appended colon, so the colon cannot wrap onto
         * a line of its own.
         */
        private val label = StyledLabel(key + "\u00a0:", TextKeys.productAdditionalInformationName)
        private val value = StyledLabel(value, TextKeys.productAdditionalInformationValue)
    }

    class PartnerLink(name: String, private val url: String) {
        private val name = StyledLabel(name, TextKeys.productAdditionalInformationValue)
    }

    class LinkGroupSection(linkGroup: LinkGroup) {
        private val title = StyledLabel(linkGroup.title, TextKeys.productAdditionalInformationTitle)
        /**
         * A null item list counts as empty, and items lacking a name or url are skipped, the same
         * rule buildPartners uses.
         */
        private val items = linkGroup.items.orEmpty().mapNotNull {
            val name = it.name ?: return@mapNotNull null
            val url = it.url ?: return@mapNotNull null
            PartnerLink(name = name, url = url)
        }.toTypedArray()
    }

    private object PersonNameFormatter {
        fun format(person: Person): CharSequence {
            // Missing first or last names are dropped before joining, so a person with only a last
            // name yields just that name with no leading space; with neither name, the result is
            // an empty string.
            return arrayOf(person.firstName, person.lastName)
                .filterNotNull()
                .joinToString(separator = " ")
        }
    }

    private fun formatPersons(
        persons: Array<Person>
    ): String? {
        // Returns null for an empty array, so buildCastingLine drops that role entirely; otherwise
        // the names are joined with commas.
        return persons.takeIf { it.isNotEmpty() }
            ?.joinToString(", ", transform = PersonNameFormatter::format)
    }

    private fun buildCastingLine(product: Product): String? {
        // Roles are taken in this fixed order, null or empty roles are skipped, and the rest are
        // joined with semicolons. For example, animators A and B plus guest C give "A, B; C". With
        // no names at all it returns null, and no casting row is made.
        return arrayOf(
            product.animators(),
            product.columnists(),
            product.reporters(),
            product.journalists(),
            product.guests(),
            product.actors()
        ).filterNotNull()
            .map { persons -> formatPersons(persons) }
            .filterNotNull()
            .takeIf { it.isNotEmpty() }
            ?.joinToString("; ")
    }

    private fun buildBadges(
        product: Product
    ): Array<Icon> {
        // Gives at most two badges. The rating icon comes first, when the product has a rating
        // type. The caption icon follows only when videoDescriptionAvailableForVod is true; false
        // and null both omit it.
        return listOfNotNull(
            product.rating?.type?.let { ratingType ->
                IconItems.of(ratingType).icon
            },
            IconTypes.programCaption.takeIf { product.videoDescriptionAvailableForVod == true }
        ).toTypedArray()
    }

    private fun buildInfoRows(
        product: Product,
        translator: Translator
    ): Array<InfoRow> {
        // Rows keep the order year, country, casting, and each appears only when its value is
        // non-null. A product with a year and a casting line but no country gets two rows.
        return listOfNotNull(
            product.productionYear
                ?.let { year ->
                    InfoRow(
                        key = translator.translateLabel(
                            TranslationKeys.PRODUCT_ADDITIONAL_INFORMATION_INFORMATION_PRODUCTION_YEAR
                        ),
                        value = year.toString()
                    )
                },
            product.productionCountry
                ?.let { country ->
                    InfoRow(
                        key = translator.translateLabel(
                            TranslationKeys.PRODUCT_ADDITIONAL_INFORMATION_INFORMATION_PRODUCTION_COUNTRY
                        ),
                        value = country
                    )
                },
            buildCastingLine(product)
                ?.let { casting ->
                    InfoRow(
                        key = translator.translateLabel(
                            TranslationKeys.PRODUCT_ADDITIONAL_INFORMATION_INFORMATION_CASTING
                        ),
                        value = casting
                    )
                }
        ).toTypedArray()
    }

    private fun buildPartners(
        product: Product
    ): Array<PartnerLink> {
        // Uses the same filtering as buildBanners: partners lacking a name or url are dropped, and
        // a null list gives an empty array.
        return product.partners()
            ?.mapNotNull { item ->
                val name = item.name ?: return@mapNotNull null
                val url = item.url ?: return@mapNotNull null
                PartnerLink(name = name, url = url)
            }
            ?.toTypedArray()
            ?: emptyArray()
    }

}
