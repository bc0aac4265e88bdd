/*
 * Builds the search GraphQL request for a keyword string and decodes the reply as a DataResponse
 * of SearchPageResponse. The query asks searchPage for an ArtisanPage and pulls four kinds of
 * result blocks: episodes, other results, product sets and root products, each with its own
 * product fields. Keywords travel as a GraphQL variable, while the three image widths from the
 * query parameters are written into the text when the object is built. A different width therefore
 * needs a new query object, but a different keyword only changes the variables.
 */
package app.graphql

import app.data.SearchPageQueryParam
import com.tv5.common.models.DataResponse
import com.tv5.common.models.SearchPageResponse

internal class SearchPageQuery (queryParam: SearchPageQueryParam) : BaseQuery<DataResponse<SearchPageResponse>>(
    DataResponse.serializer(SearchPageResponse.serializer())
) {
    /**
     * Each block lists its items under a field named products or productSets, so aliases such as
     * searchEpisodesResultsProducts give every list its own JSON key for the decoder. Widths map
     * as follows: resultWidth sizes the episode landscape image, suggestionWidth the product-set
     * image and filterWidth the root-product portrait image. Other results fetch at most one
     * upcoming broadcast, both for the product itself and for its season, each with its channel
     * identity.
     */
    override val queryText: String = """
query (${'$'}keywords: String!) {
  searchPage(keywords: ${'$'}keywords) {
    __typename
    ... on ArtisanPage {
      __typename
      blocks {
        __typename
        id
        blockType
        ... on ArtisanBlocksSearchEpisodesResults {
          __typename
          id
          blockType
          blockConfiguration {
            __typename
            searchEpisodesResultsProducts: products {
              __typename
              id
              episodeNumber
              productionYear
              seasonName
              seasonNumber
              shortSummary
              title
              duration
              productType
              slug
              editorialLabel
              channel {
                __typename
                identity
              }
              mainLandscapeImage(size: { width: ${queryParam.resultWidth} }) {
                __typename
                url
                alternateText
              }
              collection {
                __typename
                id
                slug
                title
              }
              video {
                __typename
                id
                ads {
                  url
                }
                duration
              }
            }
          }
        }
        ... on ArtisanBlocksSearchOtherResults {
          __typename
          id
          blockType
          blockConfiguration {
            __typename
            searchOtherResultsProducts: products {
              __typename
              id
              title
              productType
              slug
              episodeNumber
              seasonNumber
              collection {
                __typename
                id
                slug
                title
              }
              channel {
                __typename
                id
                identity
              }
              season {
                __typename
                id
                title
                upcomingBroadcasts(limit: 1) {
                  __typename
                  id
                  startsAt
                  channel {
                    __typename
                    id
                    identity
                  }
                }
              }
              upcomingBroadcasts(limit: 1) {
                __typename
                id
                startsAt
                channel {
                  __typename
                  id
                  identity
                }
              }
            }
          }
        }
        ... on ArtisanBlocksSearchProductSetsResults {
          __typename
          id
          blockType
          blockConfiguration {
            __typename
            searchProductSetsResults: productSets {
              __typename
              id
              title
              slug
              image(size: { width: ${queryParam.suggestionWidth} }) {
                __typename
                url
                alternateText
              }
            }
          }
        }
        ... on ArtisanBlocksSearchRootProductsResults {
          __typename
          id
          blockType
          blockConfiguration {
            __typename
            searchRootProductsResultsProducts: products {
              __typename
              id
              title
              productType
              slug
              editorialLabel
              channel {
                __typename
                id
                identity
              }
              mainPortraitImage(size: { width: ${queryParam.filterWidth} }) {
                __typename
                url
                alternateText
              }
              collection {
                __typename
                id
                slug
                title
              }
            }
          }
        }
      }
    }
  }
}
"""

    /**
     * keywords is the only variable; the map is built once per query object and getVariables hands
     * back that same instance on each call.
     */
    private val variables = mutableMapOf(
            "keywords" to queryParam.keywords
    )

    override fun getVariables() = variables
}
