/*
 * Turns the block's optional product into the lists shown in an additional-information section:
 * upcoming broadcast times, labelled production facts with joined credits, rating icons, partner
 * links, link groups and banners. Every list is built once during construction from
 * block.additionalInformationProduct, and when that product is null each one falls back to an
 * empty array. The private has* flags and ratingNames are read from those arrays after they are
 * built, which relies on Kotlin running property initializers in declaration order. The nested
 * classes wrap single entries in labels, and entries missing a name, url or image are dropped.
 */
package app.product.blocks

import app.graphql.model.ContentTypeResolver
import app.graphql.model.TypedContent
import app.model.Icon
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.content.IconItems
import app.product.getScheduleTimeLabel
import app.promo.model.ContentBlock
import app.translations.TranslationKeys
import app.i18n.Translator
import com.tv5.common.models.Image
import com.tv5.common.models.Person
import com.tv5.common.models.blocks.ArtisanBlocksProductAdditionalInformationContent
import com.tv5.common.models.products.LinkGroup
import com.tv5.common.models.products.Product

class ProductAdditionalInfoBlock(
    block: ArtisanBlocksProductAdditionalInformationContent,
    private val i18n: Translator,
) : ContentBlock() {
    /**
     * Resolved once from the block's type name, and action returns this same instance.
     */
    private val blockContext: TypedContent = ContentTypeResolver.resolve(block.typeName)
    override val action: TypedContent = blockContext

    val upcomingBroadcastTitle = StyledLabel(
        i18n.translate(TranslationKeys.PRODUCT_ADDITIONAL_INFORMATION_UPCOMING_BROADCAST_TITLE),
        TextKeys.productAdditionalInformationTitle
    )

    /**
     * Empty both when the block has no product and when the product has no upcoming broadcasts.
     */
    val programLinks: Array<StyledLabel> = block.additionalInformationProduct?.let {
        buildProgramLinks(it, i18n)
    } ?: emptyArray()

    /**
     * Must stay below programLinks: initializers run top to bottom, so reading the array any
     * earlier would find it still unset.
     */
    private val hasPrograms = programLinks.isNotEmpty()

    val informationTitle = StyledLabel(
        i18n.translate(TranslationKeys.PRODUCT_ADDITIONAL_INFORMATION_INFORMATION_TITLE),
        TextKeys.productAdditionalInformationTitle
    )

    val informationItems: Array<InfoItem> = block.additionalInformationProduct?.let {
        buildInfoItems(it, i18n)
    } ?: emptyArray()
    private val hasInformation = informationItems.isNotEmpty()

    val ratings: Array<Icon> = block.additionalInformationProduct?.let {
        collectRatings(it)
    } ?: emptyArray()
    private val ratingNames: Array<String> = ratings.map { it.name }.toTypedArray()
    private val hasRatings = ratings.isNotEmpty()

    val partnersTitle = StyledLabel(
        i18n.translate(TranslationKeys.PRODUCT_ADDITIONAL_INFORMATION_PARTNERS_TITLE),
        TextKeys.productAdditionalInformationTitle
    )

    val partners: Array<PartnerItem> = block.additionalInformationProduct?.let {
        collectPartners(it)
    } ?: emptyArray()
    private val hasPartners = partners.isNotEmpty()

    val linkGroups: Array<LinkGroupSection> = block.additionalInformationProduct?.linkGroups()
        ?.map { LinkGroupSection(it) }
        ?.toTypedArray() ?: emptyArray()
    private val hasLinkGroups = linkGroups.isNotEmpty()

    val banners: Array<BannerItem> = block.additionalInformationProduct?.let {
        collectBanners(it)
    } ?: emptyArray()
    private val hasBanners = banners.isNotEmpty()

    /**
     * Receives the product even when it is null, with no empty fallback applied here.
     */
    val productRating = PartnerChannelsPresenter(block.additionalInformationProduct, i18n)

    private fun buildProgramLinks(product: Product, translator: Translator): Array<StyledLabel> {
        val broadcasts = product.upcomingBroadcasts() ?: return emptyArray()
        return broadcasts.map { program ->
            val label = program.getScheduleTimeLabel(translator)
            StyledLabel(label, TextKeys.productAdditionalInformationValue)
        }.toTypedArray()
    }

    /**
     * Rows follow a fixed order of year, country, episode count, casting, and a null field skips
     * its row; a product with year 1999, no country and 12 episodes yields two rows, valued "1999"
     * and "12".
     */
    private fun buildInfoItems(product: Product, translator: Translator): Array<InfoItem> {
        val items = mutableListOf<InfoItem>()

        product.productionYear?.let {
            items.add(
                InfoItem(
                    translator.text(TranslationKeys.PRODUCT_ADDITIONAL_INFORMATION_INFORMATION_PRODUCTION_YEAR),
                    it.toString()
                )
            )
        }
        product.productionCountry?.let {
            items.add(
                InfoItem(
                    translator.text(TranslationKeys.PRODUCT_ADDITIONAL_INFORMATION_INFORMATION_PRODUCTION_COUNTRY),
                    it
                )
            )
        }
        product.episodeCount?.let {
            items.add(
                InfoItem(
                    translator.text(TranslationKeys.PRODUCT_ADDITIONAL_INFORMATION_INFORMATION_EPISODE_COUNT),
                    it.toString()
                )
            )
        }
        // Casting appears only when at least one credit role has people, since joinCredits returns
        // null otherwise.
        joinCredits(product)?.let {
            items.add(
                InfoItem(
                    translator.text(TranslationKeys.PRODUCT_ADDITIONAL_INFORMATION_INFORMATION_CASTING),
                    it
                )
            )
        }

        return items.toTypedArray()
    }

    private fun collectRatings(product: Product): Array<Icon> {
        val icons = mutableListOf<Icon>()

        // A rating adds an icon only when IconItems maps its type to a non-null icon.
        product.rating?.type?.let { type ->
            IconItems.of(type).icon?.let { icons.add(it) }
        }

        // Compared with true so both null and false leave the caption icon out; with a mapped
        // rating and this flag set the result holds two icons, rating first.
        if (product.videoDescriptionAvailableForVod == true) {
            icons.add(IconTypes.programCaption)
        }

        return icons.toTypedArray()
    }

    private fun collectPartners(product: Product): Array<PartnerItem> {
        val partners = product.partners() ?: return emptyArray()
        // Three partners where one lacks a url give two items, because mapNotNull drops the
        // incomplete one.
        return partners.mapNotNull { partner ->
            val name = partner.name
            val url = partner.url
            if (name == null || url == null) return@mapNotNull null
            PartnerItem(name, url)
        }.toTypedArray()
    }

    private fun collectBanners(product: Product): Array<BannerItem> {
        val banners = product.banners() ?: return emptyArray()
        return banners.mapNotNull { banner ->
            val image = banner.image
            val url = banner.url
            if (image == null || url == null) return@mapNotNull null
            BannerItem(image = image, url = url)
        }.toTypedArray()
    }

    private fun joinCredits(product: Product): String? {
        // Each role is formatted on its own, roles with no people become null and listOfNotNull
        // removes them, keeping the order animators, columnists, reporters, journalists, guests,
        // actors.
        val parts = listOfNotNull(
            product.animators()?.let { formatPersons(it) },
            product.columnists()?.let { formatPersons(it) },
            product.reporters()?.let { formatPersons(it) },
            product.journalists()?.let { formatPersons(it) },
            product.guests()?.let { formatPersons(it) },
            product.actors()?.let { formatPersons(it) }
        )
        // ifEmpty turns an empty list into null so the caller omits the row; otherwise roles join
        // with "; ", so two animators and one actor give "A1, A2; B1".
        return parts.ifEmpty { null }?.joinToString("; ")
    }

    private fun formatPersons(persons: Array<Person>): String? {
        // Names within a role join with ", ", and each person's present first and last names join
        // with a space; a person with neither still adds an empty string.
        return if (persons.isEmpty()) null else persons.joinToString(", ") { person ->
            listOfNotNull(person.firstName, person.lastName).joinToString(" ")
        }
    }

    class InfoItem(key: String, value: String) {
        /**
         * The non-breaking space before the colon keeps the key and colon from being split across
         * lines.
         */
        val keyLabel = StyledLabel("$key\u00A0:", TextKeys.productAdditionalInformationName)
        val valueLabel = StyledLabel(value, TextKeys.productAdditionalInformationValue)
    }

    class PartnerItem(name: String, val url: String) {
        val nameLabel = StyledLabel(name, TextKeys.productAdditionalInformationValue)
    }

    class LinkGroupSection(linkGroup: LinkGroup) {
        val titleLabel = StyledLabel(linkGroup.title, TextKeys.productAdditionalInformationTitle)
        /**
         * A group with null items gets no links, and items missing a name or url are skipped as
         * with partners.
         */
        val links: Array<PartnerItem> = linkGroup.items?.mapNotNull { item ->
            val name = item.name
            val url = item.url
            if (name == null || url == null) null else PartnerItem(name, url)
        }?.toTypedArray() ?: emptyArray()
    }

    class BannerItem(val image: Image, val url: String)
}
