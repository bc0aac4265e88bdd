/*
 * Turns one JSON object into the matching GraphQLObject subclass by reading its type name first
 * and then picking a concrete serializer from a fixed table. The whole input is taken as a single
 * JsonElement. It is decoded once through AbstractGraphQLObject's serializer only to obtain
 * typeName. That name is looked up in the companion map, and the same element is decoded a second
 * time with the serializer found. The table lives in the companion object, so it is built once and
 * shared by every instance, including instances of subclasses of this open class. Decoding works
 * only when the decoder is a Json decoder.
 */
package com.tv5.common.models

import com.tv5.common.models.blocks.ArtisanBlocksAdsContent
import com.tv5.common.models.blocks.ArtisanBlocksChannelBannerContent
import com.tv5.common.models.blocks.ArtisanBlocksChannelsStripContent
import com.tv5.common.models.blocks.ArtisanBlocksCreateAccountTeaserStripContent
import com.tv5.common.models.blocks.ArtisanBlocksCustomHtmlContent
import com.tv5.common.models.blocks.ArtisanBlocksRaltatorFeaturedProductContent
import com.tv5.common.models.blocks.ArtisanBlocksRaltatorFilesContent
import com.tv5.common.models.blocks.ArtisanBlocksRaltatorHeaderCondensedContent
import com.tv5.common.models.blocks.ArtisanBlocksRaltatorHeaderContent
import com.tv5.common.models.blocks.ArtisanBlocksRaltatorProductAdditionalInformationContent
import com.tv5.common.models.blocks.ArtisanBlocksRaltatorProductFinancialPartnersSponsorsContent
import com.tv5.common.models.blocks.ArtisanBlocksRaltatorProductKnowMoreContent
import com.tv5.common.models.blocks.ArtisanBlocksRaltatorProductPlayableProductsStripContent
import com.tv5.common.models.blocks.ArtisanBlocksRaltatorProductSetGridContent
import com.tv5.common.models.blocks.ArtisanBlocksRaltatorProductSetLinkContent
import com.tv5.common.models.blocks.ArtisanBlocksRaltatorProductSummaryContent
import com.tv5.common.models.blocks.ArtisanBlocksRaltatorVideoPlayerContent
import com.tv5.common.models.blocks.ArtisanBlocksHeadlineCenteredContent
import com.tv5.common.models.blocks.ArtisanBlocksHeadlineWithCoverPhotoContent
import com.tv5.common.models.blocks.ArtisanBlocksHeadlineWithImageContent
import com.tv5.common.models.blocks.ArtisanBlocksHeadlineWithTextContent
import com.tv5.common.models.blocks.ArtisanBlocksPageMetaDataContent
import com.tv5.common.models.blocks.ArtisanBlocksProductAdditionalInformationContent
import com.tv5.common.models.blocks.ArtisanBlocksProductBannerContent
import com.tv5.common.models.blocks.ArtisanBlocksProductBiographiesContent
import com.tv5.common.models.blocks.ArtisanBlocksProductExtrasContent
import com.tv5.common.models.blocks.ArtisanBlocksProductFinancialPartnersSponsorsContent
import com.tv5.common.models.blocks.ArtisanBlocksProductLearningActivitiesContent
import com.tv5.common.models.blocks.ArtisanBlocksProductLexiconWordsContent
import com.tv5.common.models.blocks.ArtisanBlocksProductPlayableProductsStripContent
import com.tv5.common.models.blocks.ArtisanBlocksProductSetBannerContent
import com.tv5.common.models.blocks.ArtisanBlocksProductSetGridContent
import com.tv5.common.models.blocks.ArtisanBlocksProductSetListContent
import com.tv5.common.models.blocks.ArtisanBlocksProductSimilarProductsStripContent
import com.tv5.common.models.blocks.ArtisanBlocksProductTagsContent
import com.tv5.common.models.blocks.ArtisanBlocksPromotionalBannerContent
import com.tv5.common.models.blocks.ArtisanBlocksScheduleContent
import com.tv5.common.models.blocks.ArtisanBlocksSchedulePromotionsContent
import com.tv5.common.models.blocks.ArtisanBlocksSearchEpisodesResultsContent
import com.tv5.common.models.blocks.ArtisanBlocksSearchOtherResultsContent
import com.tv5.common.models.blocks.ArtisanBlocksSearchProductSetsResultsContent
import com.tv5.common.models.blocks.ArtisanBlocksSearchRootProductsResultsContent
import com.tv5.common.models.blocks.ArtisanBlocksStripContent
import com.tv5.common.models.blocks.ArtisanBlocksTwoColumnTextContent
import com.tv5.common.models.blocks.ArtisanBlocksUserFavoriteProductsStripContent
import com.tv5.common.models.blocks.ArtisanBlocksUserRecommendedProductsStripContent
import com.tv5.common.models.blocks.ArtisanBlocksUserViewedProductSimilarProductsStripContent
import com.tv5.common.models.blocks.ArtisanBlocksUserViewedProductsStripContent
import com.tv5.common.models.blocks.ArtisanBlocksVideoPlayerContent
import com.tv5.common.models.videos.RestrictedVideo
import com.tv5.common.models.videos.Video
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder

/**
 * Deserializes a GraphQLObject based on its typename.
 * The element is first decoded as an AbstractGraphQLObject to read the typename.
 * When the typename is known, the element is decoded again into the concrete class and returned.
 */
open class GraphQLObjectTypeNameSerializer : KSerializer<GraphQLObject> {
    /**
     * Keeping the lookup table in the companion means it is created once for the class rather than
     * per serializer instance, and every deserialize call reads the same map.
     */
    companion object {
        /**
         * Keys are compared as exact, case-sensitive strings against the decoded typeName, and
         * each key here equals the simple name of the class whose serializer it maps to; for
         * example, "ProductRedirect" maps to ProductRedirect.serializer(). A type name absent from
         * this map makes deserialize throw, so supporting a new GraphQL type means adding its
         * entry here. Because the map is private, subclasses cannot add entries and would have to
         * override deserialize instead. If two entries ever shared a key, mapOf would keep the
         * later one.
         */
        private val serializersByTypeName: Map<String, KSerializer<out GraphQLObject>> = mapOf(
            "ArtisanBlocksAdsContent" to ArtisanBlocksAdsContent.serializer(),
            "ArtisanBlocksChannelBannerContent" to ArtisanBlocksChannelBannerContent.serializer(),
            "ArtisanBlocksChannelsStripContent" to ArtisanBlocksChannelsStripContent.serializer(),
            "ArtisanBlocksCreateAccountTeaserStripContent" to ArtisanBlocksCreateAccountTeaserStripContent.serializer(),
            "ArtisanBlocksCustomHtmlContent" to ArtisanBlocksCustomHtmlContent.serializer(),
            "ArtisanBlocksRaltatorFeaturedProductContent" to ArtisanBlocksRaltatorFeaturedProductContent.serializer(),
            "ArtisanBlocksRaltatorFilesContent" to ArtisanBlocksRaltatorFilesContent.serializer(),
            "ArtisanBlocksRaltatorHeaderCondensedContent" to ArtisanBlocksRaltatorHeaderCondensedContent.serializer(),
            "ArtisanBlocksRaltatorHeaderContent" to ArtisanBlocksRaltatorHeaderContent.serializer(),
            "ArtisanBlocksRaltatorProductAdditionalInformationContent" to ArtisanBlocksRaltatorProductAdditionalInformationContent.serializer(),
            "ArtisanBlocksRaltatorProductFinancialPartnersSponsorsContent" to ArtisanBlocksRaltatorProductFinancialPartnersSponsorsContent.serializer(),
            "ArtisanBlocksRaltatorProductKnowMoreContent" to ArtisanBlocksRaltatorProductKnowMoreContent.serializer(),
            "ArtisanBlocksRaltatorProductPlayableProductsStripContent" to ArtisanBlocksRaltatorProductPlayableProductsStripContent.serializer(),
            "ArtisanBlocksRaltatorProductSetGridContent" to ArtisanBlocksRaltatorProductSetGridContent.serializer(),
            "ArtisanBlocksRaltatorProductSetLinkContent" to ArtisanBlocksRaltatorProductSetLinkContent.serializer(),
            "ArtisanBlocksRaltatorProductSummaryContent" to ArtisanBlocksRaltatorProductSummaryContent.serializer(),
            "ArtisanBlocksRaltatorVideoPlayerContent" to ArtisanBlocksRaltatorVideoPlayerContent.serializer(),
            "ArtisanBlocksHeadlineCenteredContent" to ArtisanBlocksHeadlineCenteredContent.serializer(),
            "ArtisanBlocksHeadlineWithCoverPhotoContent" to ArtisanBlocksHeadlineWithCoverPhotoContent.serializer(),
            "ArtisanBlocksHeadlineWithImageContent" to ArtisanBlocksHeadlineWithImageContent.serializer(),
            "ArtisanBlocksHeadlineWithTextContent" to ArtisanBlocksHeadlineWithTextContent.serializer(),
            "ArtisanBlocksPageMetaDataContent" to ArtisanBlocksPageMetaDataContent.serializer(),
            "ArtisanBlocksProductAdditionalInformationContent" to ArtisanBlocksProductAdditionalInformationContent.serializer(),
            "ArtisanBlocksProductBannerContent" to ArtisanBlocksProductBannerContent.serializer(),
            "ArtisanBlocksProductBiographiesContent" to ArtisanBlocksProductBiographiesContent.serializer(),
            "ArtisanBlocksProductExtrasContent" to ArtisanBlocksProductExtrasContent.serializer(),
            "ArtisanBlocksProductFinancialPartnersSponsorsContent" to ArtisanBlocksProductFinancialPartnersSponsorsContent.serializer(),
            "ArtisanBlocksProductLearningActivitiesContent" to ArtisanBlocksProductLearningActivitiesContent.serializer(),
            "ArtisanBlocksProductLexiconWordsContent" to ArtisanBlocksProductLexiconWordsContent.serializer(),
            "ArtisanBlocksProductPlayableProductsStripContent" to ArtisanBlocksProductPlayableProductsStripContent.serializer(),
            "ArtisanBlocksProductSetBannerContent" to ArtisanBlocksProductSetBannerContent.serializer(),
            "ArtisanBlocksProductSetGridContent" to ArtisanBlocksProductSetGridContent.serializer(),
            "ArtisanBlocksProductSetListContent" to ArtisanBlocksProductSetListContent.serializer(),
            "ArtisanBlocksProductSimilarProductsStripContent" to ArtisanBlocksProductSimilarProductsStripContent.serializer(),
            "ArtisanBlocksProductTagsContent" to ArtisanBlocksProductTagsContent.serializer(),
            "ArtisanBlocksPromotionalBannerContent" to ArtisanBlocksPromotionalBannerContent.serializer(),
            "ArtisanBlocksScheduleContent" to ArtisanBlocksScheduleContent.serializer(),
            "ArtisanBlocksSchedulePromotionsContent" to ArtisanBlocksSchedulePromotionsContent.serializer(),
            "ArtisanBlocksSearchEpisodesResultsContent" to ArtisanBlocksSearchEpisodesResultsContent.serializer(),
            "ArtisanBlocksSearchOtherResultsContent" to ArtisanBlocksSearchOtherResultsContent.serializer(),
            "ArtisanBlocksSearchProductSetsResultsContent" to ArtisanBlocksSearchProductSetsResultsContent.serializer(),
            "ArtisanBlocksSearchRootProductsResultsContent" to ArtisanBlocksSearchRootProductsResultsContent.serializer(),
            "ArtisanBlocksStripContent" to ArtisanBlocksStripContent.serializer(),
            "ArtisanBlocksTwoColumnTextContent" to ArtisanBlocksTwoColumnTextContent.serializer(),
            "ArtisanBlocksUserFavoriteProductsStripContent" to ArtisanBlocksUserFavoriteProductsStripContent.serializer(),
            "ArtisanBlocksUserRecommendedProductsStripContent" to ArtisanBlocksUserRecommendedProductsStripContent.serializer(),
            "ArtisanBlocksUserViewedProductSimilarProductsStripContent" to ArtisanBlocksUserViewedProductSimilarProductsStripContent.serializer(),
            "ArtisanBlocksUserViewedProductsStripContent" to ArtisanBlocksUserViewedProductsStripContent.serializer(),
            "ArtisanBlocksVideoPlayerContent" to ArtisanBlocksVideoPlayerContent.serializer(),
            "ArtisanPage" to ArtisanPage.serializer(),
            "ProductRedirect" to ProductRedirect.serializer(),
            "RestrictedVideo" to RestrictedVideo.serializer(),
            "Video" to Video.serializer(),
        )
    }

    /**
     * The descriptor declares a primitive string kind, but deserialize does not decode through it.
     * It pulls the whole JSON element itself, so the accepted shape of the input is set by the
     * concrete serializers chosen from the map.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("TypeNameDeserializer", PrimitiveKind.STRING)

    /**
     * Decodes the input in two passes over one buffered element. A failure in either pass, or an
     * unmapped type name, surfaces as an exception rather than as a null or default object.
     */
    override fun deserialize(decoder: Decoder): GraphQLObject {
        // The cast gives access to decodeJsonElement and to the Json instance. With any non-JSON
        // decoder it throws ClassCastException before anything is read.
        decoder as JsonDecoder
        // Reading the subtree into a JsonElement is what lets it be decoded twice. The decoder's
        // input can be consumed only once, so both passes below work on this in-memory copy.
        val element = decoder.decodeJsonElement()

        // This first pass must succeed on the complete object, so the extra fields of whichever
        // concrete type arrives have to be acceptable to AbstractGraphQLObject's serializer under
        // the same Json configuration. Only typeName is kept from the result, and the decoded
        // abstract object is discarded.
        val typeName = decoder.json.decodeFromJsonElement(AbstractGraphQLObject.serializer(), element).typeName
        // For an element whose typeName is "Video", the lookup yields Video.serializer() and
        // decoding continues. For a name such as "Foo", it yields null and the elvis branch throws
        // SerializationException with the message "Unknown serializer for typename Foo", so the
        // second pass never runs.
        val serializer = serializersByTypeName[typeName]
            ?: throw SerializationException("Unknown serializer for typename $typeName")

        // Decoding again with decoder.json keeps the caller's Json settings, such as its handling
        // of unknown keys, for the concrete pass. The map's value type already makes the result a
        // subtype of GraphQLObject, so it is returned without a cast.
        return decoder.json.decodeFromJsonElement(serializer, element)
    }

    override fun serialize(encoder: Encoder, value: GraphQLObject) {
        TODO("Not yet implemented")
    }
}
