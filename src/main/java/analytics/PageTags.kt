/*
 * Builds analytics page tags for a screen from one of several sources: a Raltator product, a
 * catalog product, a channel type, a product set or page metadata. Each companion factory picks
 * which product to read from, normalizes text values with normalize and returns an immutable
 * PageTags whose unset fields stay null. PageTagMapper then turns the instance into a key map and
 * drops nulls, so any field a factory leaves out is absent from the sent tags. The catalog factory
 * relies on resolveBaseProduct and productName to read series-level data from an episode, extra or
 * trailer.
 */
package analytics

import app.product.isCollectionOrMovie
import app.product.isEpisode
import app.product.isExtra
import app.product.isTrailer
import app.strip.StripTheme
import com.tv5.common.models.ChannelType
import com.tv5.common.models.pageMetaData.ProductMetaData
import com.tv5.common.models.products.Product
import com.tv5.common.models.products.ProductSet

/**
 * The factories below fill these fields with normalized values. template is the only required
 * field, so it is the one key the mapper always sends.
 */
open class PageTags(
    val channel:           String?   = null,
    val category:          String?   = null,
    val genre:             String?   = null,
    val keywords:          Array<String>? = null,
    val distributor:       String?   = null,
    val countryOfOrigin:   String?   = null,
    val show:              String?   = null,
    val showSeason:        String?   = null,
    val episodeId:         String?   = null,
    val episode:           String?   = null,
    val position:          Int?      = null,
    val tileFormat:        String?   = null,
    val page:              String?   = null,
    val template:          String,

    // Raltator
    val raltator:         Boolean?  = null,
    val objective:         String?   = null,
    val audience:          String?   = null,
    val themes:            Array<String>? = null,
    val difficulties:      Array<String>? = null,

    val filters: Boolean? = null
) {

    companion object {

        /**
         * For an episode with neither flag, resolveBaseProduct yields the season, so the show name
         * is that season's collection title. A null product falls through to the else branch and
         * gives null.
         */
        fun productName(product: Product?): String? = when {
            // Checks run in order, so a trailer that also has Raltator information still uses its
            // own title. The result is normalized once more at the end.
            product?.isCollectionOrMovie() == true ||
                    product?.isTrailer()          == true -> product.title
            // Raltator products take the season title, and give null when there is no season.
            product?.raltatorInformation       != null -> product.season?.title?.normalize()
            else -> resolveBaseProduct(product)?.collection?.title
        }?.normalize()

        /**
         * Prefers the non-empty difficulties list. An empty or missing list falls back to the
         * single difficulty as a one-element array, and the result is null when both are absent.
         * Example: an empty list plus a difficulty named Easy gives [easy].
         */
        fun difficultyNames(product: Product?): Array<String>? =
            product?.raltatorInformation?.difficulties
                ?.takeIf { it.isNotEmpty() }
                ?.map { it.name.normalize() }
                ?.toTypedArray()
                ?: product?.raltatorInformation?.difficulty?.name?.let { arrayOf(it.normalize()) }

        /**
         * There is no single-value fallback here: an empty or missing theme list gives null, so
         * the mapper omits the themes key.
         */
        fun themeNames(product: Product?): Array<String>? =
            product?.raltatorInformation?.themes
                ?.takeIf { it.isNotEmpty() }
                ?.map { it.name.normalize() }
                ?.toTypedArray()


        /**
         * Builds Raltator tags. raltator is always true here.
         */
        fun fromProduct(
            template:     TemplateTag,
            inputProduct: Product?,
            page:         String?             = null,
            position:     Int?                = null,
            tileFormat:   StripTheme?         = null,
            filters:      Boolean?            = false
        ): PageTags {
            // Only an episode is swapped for its season; every other product, including a trailer
            // or an extra, is read as it is.
            val isEpisode = inputProduct?.isEpisode() == true
            // An episode without a season leaves product null, so channel falls back to raltator
            // while show, category, objective and audience are null.
            val product = if (isEpisode) inputProduct?.season else inputProduct

            // The episode number, the episode title, themes and difficulties still come from
            // inputProduct, not from the season. The channel is "raltator" when the parent has no
            // channel. Position becomes one-based, so index 0 is sent as 1.
            return PageTags(
                template          = template.templateName,
                channel           = product?.raltatorParentProduct?.channel?.name?.normalize() ?: "raltator",
                category          = product?.raltatorInformation?.category?.name?.normalize(),
                show              = product?.title?.normalize(),
                episodeId         = inputProduct?.episodeNumber?.toString(),
                episode           = if (isEpisode) inputProduct?.title?.normalize() else null,
                position          = position?.plus(1),
                tileFormat        = tileFormat?.name?.normalize(),
                page              = page?.normalize(),
                raltator         = true,
                objective         = product?.raltatorInformation?.objective?.name?.normalize(),
                audience          = product?.raltatorInformation?.targetAudience?.name?.normalize(),
                themes            = themeNames(inputProduct),
                difficulties      = difficultyNames(inputProduct),
                filters           = filters
            )
        }

        /**
         * Tags a page keyed by a channel type rather than a product, so every product field stays
         * null and the mapper drops it.
         */
        fun fromChannelType(
            template:    TemplateTag,
            page:        String?            = null,
            position:    Int?               = null,
            tileFormat:  StripTheme? = null,
            channelType: ChannelType?       = null,
            filters:     Boolean?            = false
        ): PageTags = PageTags(
            template    = template.templateName,
            channel     = channelType?.name?.normalize(),
            position    = position,
            tileFormat  = tileFormat?.name?.normalize(),
            page        = page?.normalize(),
            raltator   = filters,
        )

        /**
         * Series-level fields come from the base product, while channel, show name, season,
         * episode number and episode title come from the product as passed. Example: for an
         * episode with a season, category and genre are the season's, but episodeId is the
         * episode's own number.
         */
        fun fromCatalogProduct(
            template:   TemplateTag,
            inputProduct:    Product?,
            page:       String?       = null,
            position:   Int?          = null,
            tileFormat: StripTheme?      = null,
        ): PageTags {
            val product = resolveBaseProduct(inputProduct)

            // A keyword without a label keeps its slot as an empty entry, and an empty keyword
            // list becomes null so the key is omitted. Position turns from zero-based to
            // one-based, so 2 is sent as 3.
            return PageTags(
                template         = template.templateName,
                channel          = inputProduct?.channel?.name?.normalize(),
                category         = product?.category?.label?.normalize(),
                genre            = product?.kind?.label?.normalize(),
                keywords         = product?.keywords()?.takeIf { it.isNotEmpty() }
                    ?.map { it.label?.normalize() ?: "" }?.toTypedArray(),
                distributor      = product?.productionCompany?.normalize(),
                countryOfOrigin  = product?.productionCountry?.normalize(),
                show             = productName(inputProduct),
                showSeason       = inputProduct?.seasonNumber?.toString(),
                episodeId        = inputProduct?.episodeNumber?.toString(),
                episode          = if (inputProduct?.isEpisode() == true || inputProduct?.isExtra() == true)
                    inputProduct.title?.normalize() else null,
                position         = position?.plus(1),
                tileFormat       = tileFormat?.name?.normalize(),
                page             = page?.normalize(),
                raltator        = false,
            )
        }

        /**
         * Maps an episode or extra to its season and a trailer to its parent. The checks run in
         * order and the first match wins. A product lacking the needed link is returned unchanged,
         * and null input gives null.
         */
        fun resolveBaseProduct(product: Product?): Product? = when {
            product == null -> null
            product.isEpisode() && product.season   != null -> product.season!!
            product.isExtra()   && product.season   != null -> product.season!!
            product.isTrailer() && product.trailerParent != null -> product.trailerParent!!
            else -> product
        }

        /**
         * Tags a page for a product set: category and genre come from the set, its single keyword
         * becomes a one-element array, and the channel comes only from channelType. Position is
         * made one-based, so 0 is sent as 1.
         */
        fun fromProductSet(
            template:   TemplateTag,
            productSet: ProductSet,
            page:       String?       = null,
            channelType: ChannelType?       = null,
            filters:     Boolean?            = false,
            position:   Int?          = null,
        ) = PageTags(
            template    = template.templateName,
            channel = channelType?.name?.normalize(),
            category    = productSet.getCategory()?.label?.normalize(),
            genre       = productSet.getKind()?.label?.normalize(),
            keywords    = productSet.getKeyword()?.label?.let { arrayOf(it.normalize()) },
            position    = position?.plus(1),
            page        = page?.normalize(),
            raltator   = filters,
        )

        /**
         * Tags a page from its metadata, which already holds plain strings. An explicit
         * channelType wins over the metadata channel, and an empty keyword list becomes null. No
         * position or tile format is set.
         */
        fun fromMetaData(
            template: TemplateTag,
            productMetaData: ProductMetaData,
            page: String? = null,
            channelType: ChannelType? = null,
        ) = PageTags(
            template         = template.templateName,
            channel          = channelType?.name?.normalize() ?: productMetaData.channel?.normalize(),
            category         = productMetaData.category?.normalize(),
            genre            = productMetaData.kind?.normalize(),
            keywords         = productMetaData.keywords?.takeIf { it.isNotEmpty() }
                ?.map { it.normalize() }
                ?.toTypedArray(),
            distributor      = productMetaData.productionCompany?.normalize(),
            countryOfOrigin  = productMetaData.productionCountry?.normalize(),
            show             = productMetaData.title?.normalize(),
            showSeason       = productMetaData.seasonNumber?.toString(),
            episodeId        = productMetaData.episodeNumber?.toString(),
            episode          = productMetaData.episodeName?.normalize(),
            page             = page?.normalize(),
            raltator        = false,
        )


    }

}
