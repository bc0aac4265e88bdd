/*
 * Builds the GraphQL request that loads a video player page from a root product slug plus optional
 * season and episode numbers, decoding it as a DataResponse of VideoPlayerPageResponse. The
 * fragment selects the same product, trailer-parent and season fields as the by-id query. Only
 * non-null numbers are put into the variables, which getVariables returns.
 */
package app.graphql

import com.tv5.common.models.DataResponse
import com.tv5.common.models.VideoPlayerPageResponse

class VideoPlayerPageBySlugQuery(collectionSlug: String, season: Int?, episode: Int?) : BaseQuery<DataResponse<VideoPlayerPageResponse>>(DataResponse.serializer(VideoPlayerPageResponse.serializer())) {
    /**
     * Unlike the by-id query, this raw string is not trimmed, so the text begins with a newline,
     * keeps its column-zero layout and ends at the closing brace.
     */
    override val queryText: String = """
query VideoPlayerPageBySlugWithoutVideoQuery(${'$'}collectionSlug: String!, ${'$'}season: Int, ${'$'}episode: Int) {
  videoPlayerPage(
    rootProductSlug: ${'$'}collectionSlug
    seasonNumber: ${'$'}season
    episodeNumber: ${'$'}episode
  ) {
    ...VideoPlayerPageWithoutVideoFragment
  }
}

fragment VideoPlayerPageWithoutVideoFragment on ArtisanPage {
  __typename
  blocks {
    __typename
    id
    blockType
    ... on ArtisanBlocksVideoPlayer {
      __typename
      blockConfiguration {
        __typename
        product {
          __typename
          id
          slug
          seasonNumber
          episodeNumber
          productionCompany
          productionCountry
          productType
          title
          mainPortraitImage {
            __typename
            url
          }
          collection {
            __typename
            id
            slug
            title
          }
          trailerParent {
            __typename
            id
            seasonNumber
            episodeNumber
            productionCompany
            productionCountry
            productType
            slug
            collection {
              __typename
              id
              slug
              title
            }
          }
          season {
            __typename
            id
            slug
            seasonNumber
            episodeNumber
            productionCompany
            productionCountry
            productType
            title
            collection {
              __typename
              id
              slug
              title
            }
            mainPortraitImage {
              __typename
              url
            }
          }
        }
      }
    }
  }
}"""

    private val variables: Map<String, Any?> =
        mutableMapOf<String, Any?>("collectionSlug" to collectionSlug).apply {
            // A null season or episode is left out of the map rather than sent as null; slug abc
            // with season 2 and episode null gives collectionSlug=abc and season=2.
            season?.run { put("season", this) }
            episode?.run { put("episode", this) }
        }

    override fun getVariables() = variables
}
