/*
 * Builds the GraphQL query for the player page of an extra video, identified by product id. For
 * the video player block it fetches the product with its playback sources, ads, subtitles,
 * ratings, season, trailer parent and next product, and for the metadata block it fetches the page
 * metadata. Two image widths from ExtraVideoPlayerPageQueryParam are written into the query text,
 * while the product id is sent as a variable. BaseQuery gets the serializer for the wrapped
 * VideoPlayerPageResponse along with queryText and getVariables.
 */
package app.graphql

import app.data.ExtraVideoPlayerPageQueryParam
import com.tv5.common.models.DataResponse
import com.tv5.common.models.VideoPlayerPageResponse

/**
 * Takes the product id and both widths from queryParam at construction, so the query text cannot
 * change afterward.
 */
class ExtraVideoPlayerPageQuery(queryParam: ExtraVideoPlayerPageQueryParam) :
    BaseQuery<DataResponse<VideoPlayerPageResponse>>(DataResponse.serializer(VideoPlayerPageResponse.serializer())) {
    /**
     * The key id must match the ${"$"}id variable declared in the query, which is typed ID!, so
     * GraphQL validation rejects a request without a value.
     */
    private val variables = mapOf(
        "id" to queryParam.productId
    )

    /**
     * The alias puts the result under the key videoPlayerPage rather than extraVideoPlayerPage.
     * Widths are interpolated: playerWidth sizes the product's landscape image and fullscreenWidth
     * that of the next viewable product, so widths 1280 and 1920 put width: 1280 and width: 1920
     * into the text. The video selection asks for HLS encodings only, while videoElement is
     * resolved by type, giving four encodings for a Video or mediaId, code and reason for a
     * RestrictedVideo. PageMetaDataFragment applies only to ArtisanBlocksPageMetaData blocks;
     * other blocks return __typename, id and blockType alone.
     */
    override val queryText = """
query ExtraVideoPlayerPage(${"$"}id: ID!) {
  videoPlayerPage: extraVideoPlayerPage(productId: ${"$"}id) {
    __typename
    blocks {
      __typename
      id
      blockType
      ...PageMetaDataFragment
      ... on ArtisanBlocksVideoPlayer {
        __typename
        blockConfiguration {
          __typename
          product {
            __typename
            id
            contentId
            productType
            title
            slug
            duration
            episodeNumber
            seasonName
            seasonNumber
            productionCompany
            productionCountry
            productType
            shortSummary
            canonicalUrl
            collection {
              __typename
              id
              title
              slug
            }
            mainLandscapeImage(size: { width: ${queryParam.playerWidth} }) {
              url
            }
            keywords {
              __typename
              label
            }
            kind {
              __typename
              label
            }
            channel {
              id
              identity
              name
            }
            nextViewableProduct {
              __typename
              id
              title
              slug
              episodeNumber
              seasonName
              seasonNumber
              productType
              collection {
                __typename
                id
                slug
              }
              video {
                __typename
                ads {
                  format
                  url
                }
              }
              mainLandscapeImage(size: { width: ${queryParam.fullscreenWidth} }) {
                url
              }
            }
            rating {
              __typename
              id
              type
            }
            activeNonLinearProgram {
              __typename
              id
              videoDescription
            }
            videoDescriptionAvailableForVod
            season {
              __typename
              id
              title
              productionCompany
              productionCountry
              rating {
                __typename
                id
                type
              }
              collection {
                __typename
                title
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
              channel {
                __typename
                identity
              }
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
                title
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
              channel {
                __typename
                identity
              }
            }
            video {
              __typename
              id
              creditsTimestamp
              duration
              mediaId
              ads {
                format
                url
              }
              encodings {
                hls {
                  url
                }
              }
              subtitles {
                language
                url
              }
            }
            videoElement {
              __typename
              ... on Video {
                id
                duration
                mediaId
                creditsTimestamp

                ads {
                  format
                  url
                }

                encodings {
                  dash {
                    url
                  }

                  hls {
                    url
                  }

                  progressive {
                    url
                  }

                  smooth {
                    url
                  }
                }

                subtitles {
                  language
                  url
                }
              }

              ... on RestrictedVideo {
                mediaId
                code
                reason
              }
            }
            viewedProgress {
              __typename
              id
              timestamp
            }
          }
        }
      }
    }
  }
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
"""

    /**
     * Hands BaseQuery the map built at construction, which holds only the product id.
     */
    override fun getVariables() = variables
}
