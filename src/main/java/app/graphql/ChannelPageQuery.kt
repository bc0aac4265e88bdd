/*
 * Builds the GraphQL query for a channel page, whose blocks may be a channel banner, strips or
 * product set lists. The slug is sent as a variable, while every image width from
 * ChannelPageQueryParam is written straight into the query text, so each set of widths gives a
 * different query string. BaseQuery gets the serializer for the wrapped page response and reads
 * queryText and getVariables from this class.
 */
package app.graphql

import app.data.ChannelPageQueryParam
import com.tv5.common.models.ArtisanPageResponse
import com.tv5.common.models.DataResponse
import app.graphql.fragments.Fragments

class ChannelPageQuery(queryParam: ChannelPageQueryParam) :
    BaseQuery<DataResponse<ArtisanPageResponse>>(DataResponse.serializer(ArtisanPageResponse.serializer())) {
    /**
     * Only the slug is sent as a variable; the widths are not, because they are already written
     * into queryText below.
     */
    private val variables = mapOf(
        "slug" to queryParam.slug
    )

    /**
     * Each block selects blockType and __typename, plus the fields of whichever fragment matches
     * its concrete type; a block of any other type returns only those two. The spread
     * ArtisanBlocksProductSetListFragment is not defined in this literal, so the document is valid
     * only if the text spliced in from Fragments.productSetListFragment defines it. The ${"$"}
     * form is needed because a raw string has no escapes, and it yields the literal dollar sign of
     * each GraphQL variable.
     */
    override val queryText = """
query ChannelPage(${"$"}slug: PageSlug) {
  page(slug: ${"$"}slug) {
    blocks {
      blockType
      ...ChannelBannerFragment
      ...StripFragment
      ...ArtisanBlocksProductSetListFragment
      __typename
    }
    __typename
  }
}
fragment StripFragment on ArtisanBlocksStrip {
  id
  blockType
  blockConfiguration {
    theme
    channel {
        id
        slug
    }
    productSet {
      id
      title
      headline
      slug
      contentType
      imagePresentatorIsRound
      imagePresentator(size: { width: ${queryParam.tileWidth} }) {
        url
        alternateText
        __typename
      }
      paginatedItems {
        __typename
        metadata {
          __typename
          currentPage
          totalPages
        }
      }
      items {
        product {
          id
          episodeNumber
          seasonNumber
          seasonName
          shortSummary
          title
          duration
          productType
          slug
          editorialLabel
          ...ProductAnalyticsFragment
          channel {
            id
            identity
            __typename
          }
          activeNonLinearProgram {
            id
            endsAt
            __typename
          }
          collection {
            id
            slug
            title
            __typename
          }
          mainLandscapeImage(size: { width: ${queryParam.carouselWidth} }) {
            url
            alternateText
            __typename
          }
          mainPortraitImage(size: { width: ${queryParam.bannerWidth} }) {
            url
            alternateText
            __typename
          }
          trailerParent {
            id
            seasonNumber
            seasonName
            episodeNumber
            productType
            slug
            ...ProductAnalyticsFragment
            channel {
              id
              identity
              __typename
            }
            collection {
              id
              slug
              title
              __typename
            }
            __typename
          }
          video {
            id
            duration
            __typename
          }
          __typename
        }
        __typename
      }
      __typename
    }
    __typename
  }
  __typename
}
fragment ChannelBannerFragment on ArtisanBlocksChannelBanner {
  blockConfiguration {
    __typename
    channel {
      id
      name
      slug 
      title
      description
      __typename
      image(size: { width: ${queryParam.posterWidth} }) {
        url
        alternateText
        cropPosition
        __typename
      }
      imageMobile(size: { width: ${queryParam.listWidth} }) {
        url
        alternateText
        cropPosition
        __typename
      }
      logo(size: { width: ${queryParam.ratioWidth} }) {
        url
        __typename
      }
    }
  }
}
${Fragments.productSetListFragment(queryParam.thumbnailWidth)}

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
     * Returns the same map on every call, built once at construction.
     */
    override fun getVariables() = variables
}
