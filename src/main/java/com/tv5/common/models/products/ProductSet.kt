/*
 * A serializable GraphQL model of a product set that kotlinx.serialization fills from a response.
 * The JSON keys "__typename", "items", "raltatorItems", "filters" and "raltatorFilters" map onto
 * differently named private fields, and every field except type name, slug and title falls back to
 * null when absent. Callers read the data only through explicit getter methods. Scalar and object
 * getters pass nulls through, while the four list getters turn a missing list into an empty array.
 * Equality, hashing and the string form are written out by hand over all 24 constructor fields.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import com.tv5.common.models.Image
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only typename, slug and title lack defaults, so decoding a response that omits any of them fails
 * with a missing-field error. Because every constructor value is a private val, Kotlin generates
 * no public accessors, which leaves the hand-written getX methods free of JVM signature clashes.
 */
@Serializable
class ProductSet(
        @SerialName("__typename")
        private val typename: String,
        private val slug: String,
        private val title: String,
        private val descriptionPrefix: String? = null,
        private val description: String? = null,
        private val image: Image? = null,
        private val imageMobile: Image? = null,
        private val contentType: String? = null,
        private val headline: String? = null,
        private val externalLinkLabel: String? = null,
        private val externalLinkUrl: String? = null,
        private val imagePresentator: Image? = null,
        private val imageExternalLink: Image? = null,
        private val imagePresentatorIsRound: Boolean? = null,
        private val imageExternalLinkIsRound: Boolean? = null,
        private val logo: Image? = null,
        private val paginatedItems: PaginatedItem? = null,
        private val category: Category? = null,
        private val kind: Kind? = null,
        private val keyword: Keyword? = null,
        @SerialName("items")
        private val itemList: List<ProductSetItem>? = null,
        @SerialName("raltatorItems")
        private val raltatorItemList: List<ProductSetItem>? = null,
        @SerialName("filters")
        private val filtersList: List<ProductSetFilter>? = null,
        @SerialName("raltatorFilters")
        private val raltatorFiltersList: List<RaltatorProductSetFilter>? = null
) : GraphQLObject() {
    /**
     * Never null, because title is a required field; slug behaves the same way through getSlug.
     */
    fun getTitle(): String {
        return title
    }

    /**
     * typeName overrides a member of GraphQLObject. JvmName fixes its JVM getter name to
     * getTypeName, and the suppression is needed because Kotlin normally rejects JvmName on an
     * overriding member.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getTypeName")
    override val typeName: String
        get() = typename

    fun getCategory(): Category? {
        return category
    }

    fun getContentType(): String? {
        return contentType
    }

    fun getDescription(): String? {
        return description
    }

    fun getDescriptionPrefix(): String? {
        return descriptionPrefix
    }

    fun getExternalLinkLabel(): String? {
        return externalLinkLabel
    }

    fun getExternalLinkUrl(): String? {
        return externalLinkUrl
    }

    /**
     * A null or absent "filters" list yields a new empty array; otherwise toTypedArray copies the
     * list into a fresh array on each call, so writing into the result never changes the stored
     * list.
     */
    fun getFilters(): Array<ProductSetFilter> {
        return filtersList?.toTypedArray() ?: arrayOf()
    }

    /**
     * Same null-to-empty and copy-per-call behaviour as getFilters, applied to the
     * "raltatorFilters" list.
     */
    fun getRaltatorFilters(): Array<RaltatorProductSetFilter> {
        return raltatorFiltersList?.toTypedArray() ?: arrayOf()
    }

    /**
     * Same null-to-empty rule, applied to the "raltatorItems" list.
     */
    fun getRaltatorItems(): Array<ProductSetItem> {
        return raltatorItemList?.toTypedArray() ?: arrayOf()
    }

    fun getHeadline(): String? {
        return headline
    }

    fun getImage(): Image? {
        return image
    }

    fun getImageExternalLink(): Image? {
        return imageExternalLink
    }

    fun getImageExternalLinkIsRound(): Boolean? {
        return imageExternalLinkIsRound
    }

    fun getImageMobile(): Image? {
        return imageMobile
    }

    fun getImagePresentator(): Image? {
        return imagePresentator
    }

    fun getImagePresentatorIsRound(): Boolean? {
        return imagePresentatorIsRound
    }

    /**
     * Same null-to-empty rule as getFilters. Items from "raltatorItems" are kept apart and come
     * from getRaltatorItems.
     */
    fun getItems(): Array<ProductSetItem> {
        return itemList?.toTypedArray() ?: arrayOf()
    }

    fun getKeyword(): Keyword? {
        return keyword
    }

    fun getKind(): Kind? {
        return kind
    }

    fun getLogo(): Image? {
        return logo
    }

    fun getPaginatedItems(): PaginatedItem? {
        return paginatedItems
    }

    fun getSlug(): String {
        return slug
    }

    /**
     * Value equality over every constructor field in declaration order, returning on the first
     * mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductSet) return false

        if (typename != other.typename) return false
        if (slug != other.slug) return false
        if (title != other.title) return false
        if (descriptionPrefix != other.descriptionPrefix) return false
        if (description != other.description) return false
        if (image != other.image) return false
        if (imageMobile != other.imageMobile) return false
        if (contentType != other.contentType) return false
        if (headline != other.headline) return false
        if (externalLinkLabel != other.externalLinkLabel) return false
        if (externalLinkUrl != other.externalLinkUrl) return false
        if (imagePresentator != other.imagePresentator) return false
        if (imageExternalLink != other.imageExternalLink) return false
        if (imagePresentatorIsRound != other.imagePresentatorIsRound) return false
        if (imageExternalLinkIsRound != other.imageExternalLinkIsRound) return false
        if (logo != other.logo) return false
        if (paginatedItems != other.paginatedItems) return false
        if (category != other.category) return false
        if (kind != other.kind) return false
        if (keyword != other.keyword) return false
        // Lists compare element by element in order. A null list and an empty list are therefore
        // unequal here, even though getItems returns an empty array for both.
        if (itemList != other.itemList) return false
        if (raltatorItemList != other.raltatorItemList) return false
        if (filtersList != other.filtersList) return false
        if (raltatorFiltersList != other.raltatorFiltersList) return false

        return true
    }

    /**
     * The standard 31-multiplier hash over the same fields that equals checks, which keeps the two
     * consistent. Each null field contributes 0. For example, a null itemList adds 0, while an
     * empty list adds its own hash of 1, matching the distinction equals draws.
     */
    override fun hashCode(): Int {
        // Int arithmetic in the steps below wraps on overflow rather than failing, which is
        // acceptable for a hash value.
        var result = typename.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (descriptionPrefix?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (imageMobile?.hashCode() ?: 0)
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + (headline?.hashCode() ?: 0)
        result = 31 * result + (externalLinkLabel?.hashCode() ?: 0)
        result = 31 * result + (externalLinkUrl?.hashCode() ?: 0)
        result = 31 * result + (imagePresentator?.hashCode() ?: 0)
        result = 31 * result + (imageExternalLink?.hashCode() ?: 0)
        result = 31 * result + (imagePresentatorIsRound?.hashCode() ?: 0)
        result = 31 * result + (imageExternalLinkIsRound?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        result = 31 * result + (paginatedItems?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (kind?.hashCode() ?: 0)
        result = 31 * result + (keyword?.hashCode() ?: 0)
        result = 31 * result + (itemList?.hashCode() ?: 0)
        result = 31 * result + (raltatorItemList?.hashCode() ?: 0)
        result = 31 * result + (filtersList?.hashCode() ?: 0)
        result = 31 * result + (raltatorFiltersList?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists all fields, with the type name labelled by its JSON key "__typename". Nested images,
     * items and filters appear through their own toString, so the output can grow large for big
     * item lists.
     */
    override fun toString(): String {
        return "ProductSet(__typename=$typename, slug=$slug, title=$title, descriptionPrefix=$descriptionPrefix, " +
                "description=$description, image=$image, imageMobile=$imageMobile, contentType=$contentType, headline=$headline, " +
                "externalLinkLabel=$externalLinkLabel, externalLinkUrl=$externalLinkUrl, " +
                "imagePresentator=$imagePresentator, imageExternalLink=$imageExternalLink, " +
                "imagePresentatorIsRound=$imagePresentatorIsRound, imageExternalLinkIsRound=$imageExternalLinkIsRound, " +
                "logo=$logo, paginatedItems=$paginatedItems, category=$category, kind=$kind, keyword=$keyword, " +
                "itemList=$itemList, raltatorItemList=$raltatorItemList, filtersList=$filtersList, " +
                "raltatorFiltersList=$raltatorFiltersList)"
    }
}
