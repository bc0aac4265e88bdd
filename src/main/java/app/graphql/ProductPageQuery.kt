/*
 * Fetches a product page by collection slug, optionally narrowed to a season and episode, and
 * decodes it as DataResponse<ProductPageResponse>. The constructor turns one ProductPageQueryParam
 * into two pieces of state: a variables map holding the slug plus whichever of season and episode
 * are set, and a query text whose image widths come straight from the same parameter object.
 * BaseQuery receives the response serializer, and getQuery and getVariables supply the text and
 * map. The server answers with either a ProductRedirect, giving the slug, season and episode to
 * ask for instead, or an ArtisanPage made of typed blocks.
 */
package app.graphql

import app.data.ProductPageQueryParam
import com.tv5.common.models.DataResponse
import com.tv5.common.models.ProductPageResponse

/**
 * Both properties below are set once from queryParam when the instance is built and never change,
 * so an instance always sends the same text and variables; another season, episode or set of
 * widths needs a new ProductPageQuery. The serializer passed up wraps ProductPageResponse in
 * DataResponse, so the response keys that model meets are the names and aliases chosen in the
 * query text, such as mergedSeasons, seasonList, mainLandscapeImageFullSize and the per-block
 * product aliases.
 */
class ProductPageQuery(queryParam: ProductPageQueryParam) :
    BaseQuery<DataResponse<ProductPageResponse>>(DataResponse.serializer(ProductPageResponse.serializer())) {
    /**
     * Starts from the one required key, collectionSlug, which the query declares as a non-null
     * String!. The optional entries are added only when non-null, so a request without season or
     * episode sends just the slug rather than explicit nulls; both are declared as nullable Int,
     * so leaving them out is valid. Example: slug "abc" with season 2 and no episode yields
     * {collectionSlug=abc, season=2}, and the request leaves $episode unprovided.
     */
    private val variables = mutableMapOf<String, Any>("collectionSlug" to queryParam.collectionSlug).apply {
        // let runs put only for a non-null season, which also keeps the map's value type as
        // non-null Any; the key must be spelled exactly like the $season variable, because the
        // server pairs variables with their declarations by name.
        queryParam.season?.let { put("season", it) }
        // Same rule for episode: when it is null the key is simply missing from the map, and the
        // episodeNumber argument gets no value from this request.
        queryParam.episode?.let { put("episode", it) }
    }

    /**
     * A raw string has no backslash escapes, so ${'$'} emits a literal dollar sign for each
     * GraphQL variable, while plain ${queryParam...} expressions are Kotlin templates evaluated
     * here; with rowWidth 480, for instance, the text would read width: 480. A field requested
     * twice with different size arguments, like mainLandscapeImage and mainLandscapeImageFullSize,
     * needs an alias or GraphQL rejects the conflict. The per-block product aliases give each
     * block type's product its own response key, and the six persons(feature:) calls are aliased
     * apart while sharing the CastingPerson fragment.
     */
    private val query = """
    query(${'$'}collectionSlug: String!, ${'$'}season: Int, ${'$'}episode: Int) {
    productPage(
      rootProductSlug: ${'$'}collectionSlug
      seasonNumber: ${'$'}season
      episodeNumber: ${'$'}episode
    ) {
      ... on ProductRedirect {
        rootProductSlug
        seasonNumber
        episodeNumber
        __typename
      }
      ... on ArtisanPage {
        __typename
        blocks {
          __typename
          id
          blockType
          ...PageMetaDataFragment
          ... on ArtisanBlocksProductBanner {
            __typename
            blockConfiguration {
              __typename
              rootProduct {
                __typename
                favorited
                id
                productType
                title
                shortSummary
                editorialDescription
                canonicalUrl
                mergedSeasons: mergeSeasons
                mainLandscapeImage(size: { width: ${queryParam.rowWidth} }) {
                  __typename
                  url
                  alternateText
                  cropPosition
                }
                mainLandscapeImageFullSize: mainLandscapeImage(size: { width: ${queryParam.fullWidth} }) {
                  __typename
                  url
                  alternateText
                  cropPosition
                }
                mainPortraitImage(size: { width: ${queryParam.heroWidth} }) {
                  __typename
                  url
                  alternateText
                  cropPosition
                }
                logo(size: { width: ${queryParam.bannerWidth} }) {
                  __typename
                  url
                  alternateText
                }
                upcomingBroadcasts(limit: 1) {
                  __typename
                  startsAt
                  channel {
                    __typename
                    identity
                  }
                }
                channel {
                  __typename
                  identity
                  slug
                }
                category {
                  __typename
                  label
                }
                keywords {
                  __typename
                  label
                }
                kind {
                  __typename
                  label
                }
                video {
                  __typename
                  ads {
                    __typename
                    url
                  }
                }
                viewedProgress {
                  __typename
                  id
                  timestamp
                }
                ...ProductAnalyticsFragment
              }
              season {
                __typename
                id
                title
                shortSummary
                editorialDescription
                seasonName
                seasonNumber
                hasLowQualityImage
                mainLandscapeImage(size: { width: ${queryParam.stripWidth} }) {
                  __typename
                  url
                  alternateText
                  cropPosition
                }
                mainLandscapeImageFullSize: mainLandscapeImage(size: { width: ${queryParam.fullWidth} }) {
                  __typename
                  url
                  alternateText
                  cropPosition
                }
                mainPortraitImage(size: { width: ${queryParam.gridWidth} }) {
                  __typename
                  url
                  alternateText
                  cropPosition
                }
                logo(size: { width: ${queryParam.posterWidth} }) {
                  __typename
                  url
                  alternateText
                }
                upcomingBroadcasts(limit: 1) {
                  __typename
                  startsAt
                  channel {
                    __typename
                    identity
                  }
                }
              }
              playableProduct {
                __typename
                id
                productType
                episodeNumber
                seasonNumber
                tags
                title
                mainLandscapeImage(size: { width: ${queryParam.squareWidth} }) {
                  __typename
                  url
                  alternateText
                  cropPosition
                }
                video {
                  __typename
                  ads {
                    __typename
                    url
                  }
                }
                viewedProgress {
                  __typename
                  id
                  timestamp
                }
                channel {
                  __typename
                  identity
                  slug
                }
                kind {
                  __typename
                  label
                }
                category {
                  __typename
                  label
                }
                keywords {
                  __typename
                  label
                }
                season {
                  __typename
                  title
                  ...ProductAnalyticsFragment
                }
                collection {
                  __typename
                  title
                }
                ...ProductAnalyticsFragment
              }
              seasonList: seasons {
                __typename
                id
                seasonName
                seasonNumber
              }
            }
          }
          ... on ArtisanBlocksProductBiographies {
            __typename
            blockConfiguration {
              __typename
              biographiesProduct: product {
                __typename
                biographyGroups {
                  __typename
                  id
                  title
                  items {
                    __typename
                    id
                    body
                    name
                    title
                    image(size: { width: ${queryParam.tileWidth} }) {
                      __typename
                      url
                      alternateText
                    }
                  }
                }
              }
            }
          }
          ... on ArtisanBlocksProductTags {
            __typename
            blockConfiguration {
              __typename
              tagsProduct: product {
                __typename
                ...ProductAnalyticsFragment
                complexTags {
                  __typename
                  id
                  name
                  tagType
                  slug
                }
              }
            }
          }
          ... on ArtisanBlocksProductLearningActivities {
            __typename
            blockConfiguration {
              __typename
              openedByDefault
              rootProduct {
                __typename
                id
                learningActivities {
                  __typename
                  id
                  title
                  directive
                  question
                  answerExplanation
                  learningActivityType
                  learningActivityConfiguration {
                    __typename
                    id
                    answer
                    answerType
                    shuffledAnswers {
                      __typename
                      id
                      name
                      isRightAnswer
                    }
                    image(size: { width: ${queryParam.tileWidth} }) {
                      __typename
                      url
                      alternateText
                    }
                  }
                }
              }
            }
          }
          ... on ArtisanBlocksProductFinancialPartnersSponsors {
            __typename
            blockConfiguration {
              __typename
              financialPartnersSponsorsProduct: product {
                __typename
                financialPartners {
                  __typename
                  id
                  url
                  image(size: { width: ${queryParam.thumbWidth} }) {
                    __typename
                    url
                    alternateText
                  }
                }
                sponsors {
                  __typename
                  id
                  url
                  image(size: { width: ${queryParam.iconWidth} }) {
                    __typename
                    url
                    alternateText
                  }
                }
              }
            }
          }
          
          ... on ArtisanBlocksProductExtras {
            __typename
            blockConfiguration {
              __typename
              extrasProduct: product {
                __typename
                channel {
                  __typename
                  identity
                }
                orphanExtras {
                  __typename
                  id
                  title
                  duration
                  productType
                  
                  mainLandscapeImage {
                    __typename
                    url
                    alternateText
                  }

                  activeNonLinearProgram {
                    __typename
                    id
                    endsAt
                  }

                  video {
                    __typename
                    id
                    duration
                  }
                }

                extraGroups {
                  __typename
                  id
                  title
                  items {
                    __typename
                    id
                    product {
                      __typename
                      id
                      title
                      duration
                      productType

                      mainLandscapeImage(size: { width: ${queryParam.promoWidth} }) {
                        __typename
                        url
                        alternateText
                      }

                      activeNonLinearProgram {
                        __typename
                        id
                        endsAt
                      }

                      video {
                        __typename
                        id
                        duration
                      }
                    }
                  }
                }
              }
            }
          }
          
          ... on ArtisanBlocksProductSimilarProductsStrip {
            __typename
            blockConfiguration {
              __typename
              theme
              similarProductsStripProducts: products {
                __typename
                id
                slug
                episodeNumber
                productionYear
                seasonNumber
                seasonName
                shortSummary
                title
                duration
                productType
                editorialLabel
                mainLandscapeImage(size: { width: ${queryParam.sliderWidth} }) {
                  __typename
                  url
                  alternateText
                }
                mainPortraitImage(size: { width: ${queryParam.panelWidth} }) {
                  __typename
                  url
                  alternateText
                }
                collection {
                  __typename
                  id
                  slug
                }
                channel {
                  __typename
                  identity
                }
                video {
                  __typename
                  ads {
                    __typename
                    url
                  }
                  duration
                }
              }
            }
          }
          
          ... on ArtisanBlocksProductAdditionalInformation {
            __typename
            blockConfiguration {
              __typename
              additionalInformationProduct: product {
                __typename
                id
                productionYear
                productionCountry
                episodeCount
                actors: persons(feature: ACTOR) {
                  ...CastingPerson
                }
                animators: persons(feature: ANIMATOR) {
                  ...CastingPerson
                }
                columnists: persons(feature: COLUMNIST) {
                  ...CastingPerson
                }
                guests: persons(feature: GUEST) {
                  ...CastingPerson
                }
                reporters: persons(feature: REPORTER) {
                  ...CastingPerson
                }
                journalists: persons(feature: JOURNALIST) {
                  ...CastingPerson
                }
                rating {
                  __typename
                  id
                  type
                }
                videoDescriptionAvailableForVod
                activeNonLinearProgram {
                  __typename
                  id
                  videoDescription
                }
                partners {
                  __typename
                  id
                  name
                  url
                }
                linkGroups {
                  __typename
                  id
                  title
                  items {
                    __typename
                    id
                    name
                    url
                  }
                }
                banners {
                  __typename
                  id
                  url
                  image(size: { width: ${queryParam.longWidthLabel()} }) {
                    __typename
                    url
                    alternateText
                  }
                }
                upcomingBroadcasts(limit: 6) {
                  __typename
                  id
                  startsAt
                }
                activePartnerChannels {
                  id
                  identity
                }
              }
            }
          }
          ... on ArtisanBlocksProductPlayableProductsStrip {
            __typename
            blockConfiguration {
              __typename
              playableProductsStripProducts: products {
                __typename
                id
                collection {
                  __typename
                  id
                  slug
                }
                episodeNumber
                productionYear
                seasonName
                seasonNumber
                shortSummary
                title
                duration
                editorialLabel
                productType
                channel {
                  __typename
                  identity
                }
                activeNonLinearProgram {
                  __typename
                  id
                  endsAt
                }
                mainLandscapeImage(size: { width: ${queryParam.menuWidth} }) {
                  __typename
                  url
                  alternateText
                }
                mainPortraitImage(size: { width: ${queryParam.dialogWidth} }) {
                  __typename
                  url
                  alternateText
                }
                season {
                  __typename
                  id
                  title
                  mainLandscapeImage(size: { width: ${queryParam.overlayWidth} }) {
                      __typename
                      url
                      alternateText
                  }
                  mainPortraitImage(size: { width: ${queryParam.toastWidth} }) {
                      __typename
                      url
                      alternateText
                  }
                }
                trailerParent {
                  __typename
                  id
                  seasonName
                  seasonNumber
                  episodeNumber
                  channel {
                    __typename
                    identity
                  }
                  collection {
                    __typename
                    id
                    title
                  }
                }
                video {
                  __typename
                  ads {
                    __typename
                    url
                  }
                  duration
                }
                viewedProgress {
                  __typename
                  id
                  timestamp
                }
              }
              playableProductsStripSeason: season {
                __typename
                id
                seasonName
                seasonNumber
              }
              playableProductsStripSeasons: seasons {
                __typename
                id
                seasonName
                seasonNumber
              }
              playableProductsStripRootProduct: rootProduct {
                __typename
                id
                productType
        
                category {
                  __typename
                  id
                  label
                }
              }
            }
          }
        }
      }
    }
  }
  fragment CastingPerson on Person {
    __typename
    id
    firstName
    lastName
  }
  
fragment PageMetaDataFragment on ArtisanBlocksPageMetaData {
  __typename
  blockConfiguration {
    __typename
    pageMetaDataConfiguration {
      __typename
      productMetaData {
        __typename
        title
        seasonName
        seasonNumber
        episodeName
        episodeNumber
        category
        channel
        keywords
        kind
        productionCompany
        productionCountry
      }
    }
  }
}
  
fragment ProductAnalyticsFragment on Product {
  __typename
  title
  seasonNumber
  episodeNumber
  productionCompany
  productionCountry
  collection {
    __typename
    id
    title
  }
  category {
    __typename
    id
    label
  }
  keywords {
    __typename
    id
    label
  }
  kind {
    __typename
    id
    label
  }
  channel {
    __typename
    id
    identity
  }
}
"""

    /**
     * Returns the text built at construction with every width already filled in. The anonymous
     * operation and its three fragments, CastingPerson, PageMetaDataFragment and
     * ProductAnalyticsFragment, sit in the same text, so each fragment spread used inside it is
     * defined there. PageMetaDataFragment adds fields only to blocks whose type is
     * ArtisanBlocksPageMetaData; ProductAnalyticsFragment is spread on the banner's root product,
     * its playable product and that product's season, and the tags block's product.
     * upcomingBroadcasts asks for one entry on the banner products and six in the
     * additional-information block.
     */
    override fun getQuery() = query
    /**
     * Returns the map built in the constructor, holding collectionSlug plus any non-null season
     * and episode; because no null is ever stored, its value type is Any, and its keys must match
     * the three variables the query text declares.
     */
    override fun getVariables(): Map<String, Any> = variables
}
