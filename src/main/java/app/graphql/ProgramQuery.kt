/*
 * Fetches one program by id, with its product, season, trailers, partner channels and upcoming
 * rebroadcasts, and decodes it as DataResponse<ProgramResponse>. The id travels as the only
 * GraphQL variable, while four image widths from ProgramQueryParam are written into the query text
 * at construction.
 */
package app.graphql

import com.tv5.common.models.DataResponse
import com.tv5.common.models.ProgramResponse
import app.data.ProgramQueryParam

class ProgramQuery(queryParam: ProgramQueryParam) :
    BaseQuery<DataResponse<ProgramResponse>>(DataResponse.serializer(ProgramResponse.serializer())) {

    /**
     * A single-entry map; the query declares $programId as ID!, so the server rejects the request
     * if this value is null.
     */
    private val variables = mapOf("programId" to queryParam.programId)

    /**
     * ${'$'} keeps a literal dollar sign for the GraphQL variable in the raw string. The trailer
     * is requested at two levels, under the season with gridWidth and directly under the product
     * with tileWidth, so the two images can come back at different sizes; heroWidth and rowWidth
     * size the product's portrait and landscape images.
     */
    private val query = """
query programs(${'$'}programId: ID!) {
  program(id: ${'$'}programId) {
    __typename
    shortSummary
    title
    id
    product {
      id
      __typename
      episodeNumber
      seasonName
      seasonNumber
      duration
      available
      slug
      productType
      collection {
        __typename
        slug
        available
      }
      mainPortraitImage(size: { width: ${queryParam.heroWidth} }) {
        __typename
        url
      }
      mainLandscapeImage(size: { width: ${queryParam.rowWidth} }) {
        __typename
        url
      }
      productionCountry
      productionYear
      rating {
        __typename
        type
      }
      shortSummary
      title
      season {
        id
        title
        shortSummary
        productionCountry
        productionYear
        __typename
        rating {
          __typename
          type
        }
        trailer {
          __typename
          id
          productType
          mainLandscapeImage(size: { width: ${queryParam.gridWidth} }) {
            __typename
            url
            alternateText
          }
          season {
            title
          }
          video {
            __typename
            id
            ads {
              __typename
              url
            }
          }
        }        
      }
      trailer {
        __typename
        id
        productType
        mainLandscapeImage(size: { width: ${queryParam.tileWidth} }) {
          __typename
          url
          alternateText
        }
        season {
          title
        }
        video {
          __typename
          id
          ads {
            __typename
            url
          }
        }
      }
      activePartnerChannels {
        id
        identity
      }
    }
    upcomingRebroadcasts {
      __typename
      startsAt
      endsAt
    }
    videoDescription
  }
}"""

    /**
     * Returns the text with widths filled in when the instance was built.
     */
    override fun getQuery() = query
    /**
     * Returns the map holding just programId.
     */
    override fun getVariables(): Map<String, Any?> = variables
}
