/*
 * Builds the GraphQL request that loads a video player page by product id and decodes it as a
 * DataResponse of VideoPlayerPageResponse. The query calls extraVideoPlayerPage but aliases it to
 * videoPlayerPage, so the reply has the same key and the same fragment fields as the by-slug
 * query, and one response type serves both. The product id is the only variable.
 */
package app.graphql

import com.tv5.common.models.DataResponse
import com.tv5.common.models.VideoPlayerPageResponse

/**
 * The id is declared as a required ID and is never written into the text, so the string goes
 * through the variables as-is. trimIndent removes the eight-space margin shared by the non-blank
 * lines: the query line starts at column zero and videoPlayerPage keeps two leading spaces, while
 * the blank line between query and fragment stays empty.
 */
class VideoPlayerPageByIdQuery(productId: String) : BaseQuery<DataResponse<VideoPlayerPageResponse>>(DataResponse.serializer(VideoPlayerPageResponse.serializer())) {
    // trimIndent drops the blank first and last lines, so the surrounding newlines are added back
    override val queryText: String = "\n" + """
        query VideoPlayerPageByIdWithoutVideoQuery(${'$'}id: ID!) {
          videoPlayerPage: extraVideoPlayerPage(productId: ${'$'}id) {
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
        }
        """.trimIndent() + "\n"

    /**
     * Holds exactly one entry, id, built once; getVariables returns this map on every call.
     */
    private val variables: Map<String, Any?> =
        mapOf(
            "id" to productId
        )

    override fun getVariables() = variables
}
