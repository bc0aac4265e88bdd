/*
 * Describes a catalogue item decoded from GraphQL JSON by kotlinx.serialization. It is one data
 * class whose properties mirror response fields, almost all of them optional, plus accessors that
 * expose its list fields as arrays. When a key is absent from the response, its property is left
 * null. Several properties hold further Product values, so a season, collection, trailer or next
 * item arrives as a nested object of the same shape. List fields are stored as Kotlin lists under
 * names that differ from their JSON keys, and the accessors below read those lists without
 * changing them.
 */
package com.tv5.common.models.products

import com.tv5.common.models.Channel
import com.tv5.common.models.GraphQLObject
import com.tv5.common.models.Image
import com.tv5.common.models.Person
import com.tv5.common.models.Program
import com.tv5.common.models.VideoElementSerializer
import com.tv5.common.models.videos.Video
import com.tv5.common.models.videos.VideoElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Product(
    @SerialName("__typename")
    override val __typename: String,

    val id: String? = null,
    val contentId: String? = null,
    val title: String? = null,
    val shortTitle: String? = null,
    val mainLandscapeImage: Image? = null,
    val mainLandscapeImageFullSize: Image? = null,
    val mainPortraitImage: Image? = null,
    val shortSummary: String? = null,
    val summary: String? = null,
    val seasonNumber: Int? = null,
    val seasonName: String? = null,
    val productionYear: Int? = null,
    val episodeNumber: Int? = null,
    val episodeCount: Int? = null,
    val externalUrl: String? = null,
    val season: Product? = null,
    val video: Video? = null,
    @Serializable(with = VideoElementSerializer::class)
    val videoElement: VideoElement? = null,
    val raltatorFiles: RaltatorFiles? = null,
    val raltatorParentProduct: Product? = null,
    val raltatorInformation: RaltatorInformation? = null,
    val productionCountry: String? = null,
    val rating: Rating? = null,

    val duration: Int? = null,
    val channel: Channel? = null,
    val productType: String? = null,
    val hasLowQualityImage: Boolean? = null,
    val logo: Image? = null,
    val collection: Product? = null,
    val slug: String? = null,
    val favorited: Boolean? = null,
    val nextViewableProduct: Product? = null,
    val activeNonLinearProgram: Program? = null,
    val viewedProgress: ViewedProgress? = null,
    val category: Category? = null,
    val kind: Kind? = null,
    val trailer: Product? = null,
    val trailerParent: Product? = null,
    val productionCompany: String? = null,
    val mergedSeasons: Boolean? = null,
    val editorialLabel: String? = null,
    val editorialDescription: String? = null,
    val canonicalUrl: String? = null,
    val available: Boolean? = null,
    @SerialName("upcomingBroadcasts")
    val upcomingBroadcastList: List<Program>? = null,
    @SerialName("activePartnerChannels")
    val activePartnerChannelList: List<Channel>? = null,
    @SerialName("tags")
    val tagList: List<String>? = null,
    @SerialName("complexTags")
    val complexTaglist: List<ComplexTag>? = null,
    @SerialName("biographyGroups")
    val biographyGroupList: List<BiographyGroup>? = null,
    @SerialName("orphanExtras")
    val orphanExtrasList: List<Product>? = null,
    @SerialName("extraGroups")
    val extraGroupsList: List<ExtraGroup>? = null,
    @SerialName("financialPartners")
    val financialPartnerList: List<FinancialPartner>? = null,
    @SerialName("sponsors")
    val sponsorList: List<Sponsor>? = null,
    @SerialName("actors")
    val actorList: List<Person>? = null,
    @SerialName("animators")
    val animatorList: List<Person>? = null,
    @SerialName("columnists")
    val columnistList: List<Person>? = null,
    @SerialName("reporters")
    val reporterList: List<Person>? = null,
    @SerialName("journalists")
    val journalistList: List<Person>? = null,
    @SerialName("producers")
    val producerList: List<Person>? = null,
    @SerialName("guests")
    val guestList: List<Person>? = null,
    @SerialName("partners")
    val partnerList: List<Partner>? = null,
    @SerialName("linkGroups")
    val linkGroupList: List<LinkGroup>? = null,
    @SerialName("banners")
    val bannerList: List<Banner>? = null,
    @SerialName("keywords")
    val keywordList: List<Keyword>? = null,
    @SerialName("learningActivities")
    val learningActivityList: List<LearningActivity>? = null,
    @SerialName("lexiconWords")
    val lexiconWordList: List<LexiconWord>? = null,
    val videoDescriptionAvailableForVod: Boolean? = null
) : GraphQLObject() {

    // Methods for nullable arrays
    fun financialPartners(): Array<FinancialPartner>? = financialPartnerList?.toTypedArray()

    // toTypedArray builds a fresh array on every call, so callers may modify it without touching
    // guestList. A null list returns null, and an empty list gives an empty array rather than
    // null.
    fun guests(): Array<Person>? = guestList?.toTypedArray()

    // Same conversion for journalistList: a new array per call, and null when "journalists" was
    // absent.
    fun journalists(): Array<Person>? = journalistList?.toTypedArray()

    fun keywords(): Array<Keyword>? = keywordList?.toTypedArray()

    fun learningActivities(): Array<LearningActivity>? = learningActivityList?.toTypedArray()

    fun lexiconWords(): Array<LexiconWord>? = lexiconWordList?.toTypedArray()

    fun linkGroups(): Array<LinkGroup>? = linkGroupList?.toTypedArray()

    // Each element is a full Product, so an extra may carry its own nested seasons, trailers or
    // extras.
    fun orphanExtras(): Array<Product>? = orphanExtrasList?.toTypedArray()

    fun partners(): Array<Partner>? = partnerList?.toTypedArray()

    fun reporters(): Array<Person>? = reporterList?.toTypedArray()

    fun activePartnerChannels(): Array<Channel>? = activePartnerChannelList?.toTypedArray()

    fun actors(): Array<Person>? = actorList?.toTypedArray()

    fun animators(): Array<Person>? = animatorList?.toTypedArray()

    fun sponsors(): Array<Sponsor>? = sponsorList?.toTypedArray()

    fun banners(): Array<Banner>? = bannerList?.toTypedArray()

    // tagList holds plain strings from the "tags" key. Structured tags live in the separate
    // complexTaglist.
    fun tags(): Array<String>? = tagList?.toTypedArray()

    fun biographyGroups(): Array<BiographyGroup>? = biographyGroupList?.toTypedArray()

    // Reads the list decoded from the "upcomingBroadcasts" key.
    fun upcomingBroadcasts(): Array<Program>? = upcomingBroadcastList?.toTypedArray()

    fun columnists(): Array<Person>? = columnistList?.toTypedArray()

    // The property is complexTaglist, with a lowercase l unlike the other ...List names, and its
    // JSON key is "complexTags".
    fun complexTags(): Array<ComplexTag>? = complexTaglist?.toTypedArray()

    // The property name ends in "sList", while its JSON key is "extraGroups".
    fun extraGroups(): Array<ExtraGroup>? = extraGroupsList?.toTypedArray()
}
