/*
 * Fetches the page at a fixed slug and decodes it as DataResponse<ArtisanPageResponse>, picking
 * out favorite-products and viewed-products strip blocks. Only two values from
 * ProfilePageQueryParam, gridColumns and heroSlot, reach the request, both written directly into
 * image width arguments.
 */
package app.graphql

import com.tv5.common.models.ArtisanPageResponse
import com.tv5.common.models.DataResponse
import app.data.ProfilePageQueryParam

/**
 * The query text declares no GraphQL variables, and this class overrides only getQuery.
 */
class ProfilePageQuery(queryParam: ProfilePageQueryParam) : BaseQuery<DataResponse<ArtisanPageResponse>>(DataResponse.serializer(ArtisanPageResponse.serializer())) {

    /**
     * The slug is a literal inside the text, so every instance asks for the same page; blocks of
     * other types come back with only blockType and __typename, because each fragment spread adds
     * fields only to its own block type. gridColumns sets the width of favorites' portrait images,
     * and heroSlot the width of viewed items' landscape images.
     */
    private val query = """
query Profile {
  page(slug: "/mon-espace") {
    blocks {
      blockType
      ...UserFavoriteProductsStripFragment
      ...UserViewedProductsStripFragment
      __typename
    }
    __typename
  }
}

fragment UserFavoriteProductsStripFragment on ArtisanBlocksUserFavoriteProductsStrip {
  id
  blockType
  blockConfiguration {
    userFavoriteProductsStripProducts: products {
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
      mainPortraitImage(size: { width: ${queryParam.gridColumns} }) {
        url
        alternateText
        __typename
      }
      collection {
        id
        slug
        title
        __typename
      }
      season {
        id
        title
        __typename
      }
      channel {
        __typename
        identity
      }
      video {
        id
        __typename
        ads {
          url
        }
      }
      __typename
    }
    __typename
  }
  __typename
}

fragment UserViewedProductsStripFragment on ArtisanBlocksUserViewedProductsStrip {
  id
  blockType
  blockConfiguration {
    userViewedProductsStripProducts: products {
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
      activeNonLinearProgram {
        id
        endsAt
        __typename
      }
      mainLandscapeImage(size: { width: ${queryParam.heroSlot} }) {
        url
        alternateText
        __typename
      }
      collection {
        id
        slug
        title
        __typename
      }
      season {
        id
        title
        __typename
      }
      channel {
        __typename
        identity
      }
      video {
        id
        __typename
        ads {
          url
        }
      }
      viewedProgress {
        id
        timestamp
        __typename
      }
      __typename
    }
    __typename
  }
  __typename
}
"""

    /**
     * Returns the text built at construction, with both widths already filled in.
     */
    override fun getQuery() = query
}
