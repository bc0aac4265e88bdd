/*
 * Fetches a product-set page by its slug, optionally scoped to a channel, and decodes it as
 * DataResponse<ProductSetResponse>. The constructor builds a variables map from the slugs and a
 * query text with image widths from ProductSetQueryParam written straight in; getQuery and
 * getVariables hand both to BaseQuery, which holds the matching serializer. The page's blocks are
 * read as a banner describing the set and a grid listing its products together with Category and
 * Kind filters.
 */
package app.graphql

import com.tv5.common.models.DataResponse
import com.tv5.common.models.ProductSetResponse
import app.data.ProductSetQueryParam

/**
 * Text and variables are fixed when the instance is made, so a different slug, channel or width
 * needs a new ProductSetPageQuery.
 */
class ProductSetPageQuery(queryParam: ProductSetQueryParam) :
    BaseQuery<DataResponse<ProductSetResponse>>(DataResponse.serializer(ProductSetResponse.serializer())) {

    /**
     * productSetSlug is always present because the query declares it String!; channelSlug is added
     * only when non-null, so without a channel the map holds one entry and $channelSlug goes
     * unprovided instead of being sent as null.
     */
    private val variables = mutableMapOf<String, Any>("productSetSlug" to queryParam.productSetSlug).apply {
        // The key must match the $channelSlug name in the query text, since variables are paired
        // with their declarations by name.
        queryParam.channelSlug?.let { put("channelSlug", it) }
    }

    /**
     * ${'$'} puts a literal dollar sign into the raw string for each GraphQL variable, while
     * ${queryParam...} expressions are Kotlin templates evaluated here, so fullWidth, heroWidth,
     * gridWidth, rowWidth and tileWidth become fixed numbers in the text. bannerProductSet and
     * gridProductSet alias the same productSet field, so each block type's selection comes back
     * under its own key. category and kind are selected twice in the grid product; GraphQL merges
     * same-named fields, returning one object carrying both id and label.
     */
    private val query = """
    query ProductSetPage(${'$'}productSetSlug: String!, ${'$'}channelSlug: String) {
  productSetPage(productSetSlug: ${'$'}productSetSlug, channelSlug: ${'$'}channelSlug) {
    __typename
    ... on ArtisanPage {
      __typename
      blocks {
        __typename
        id
        blockType
        ...PageMetaDataFragment
        ... on ArtisanBlocksProductSetBanner {
          blockConfiguration {
            __typename
            bannerProductSet: productSet {
              __typename
              slug
              title
              description
              descriptionPrefix
              contentType
              image(size: { width: ${queryParam.fullWidth} }) {
                url
                alternateText
                cropPosition
              }
              imageMobile(size: { width: ${queryParam.heroWidth} }) {
                url
                alternateText
                cropPosition
              }
              logo {
                url
              }
              
              externalLinkUrl
              externalLinkLabel
              imageExternalLinkIsRound
              imageExternalLink(size: { width: ${queryParam.gridWidth} }) {
                url
                alternateText
              }
            }
          }
        }
        ... on ArtisanBlocksProductSetGrid {
          blockConfiguration {
            __typename
            gridProductSet: productSet {
              __typename
              id
              slug
              title
              contentType
              items {
                __typename
                product {
                  __typename
                  id
                  episodeNumber
                  seasonNumber
                  seasonName
                  shortSummary
                  title
                  duration
                  productType
                  editorialLabel
                  slug
                  category {
                    __typename
                    id
                  }
                  kind {
                    __typename
                    id
                  }
                  collection {
                    __typename
                    id
                    title
                    slug
                  }
                  channel {
                    __typename
                    id
                    identity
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
                  activeNonLinearProgram {
                    __typename
                    id
                    endsAt
                  }
                  mainLandscapeImage(size: { width: ${queryParam.rowWidth} }) {
                    url
                    alternateText
                  }
                  mainPortraitImage(size: { width: ${queryParam.tileWidth} }) {
                    url
                    alternateText
                  }
                  season {
                    __typename
                    id
                    title
                    ...ProductAnalyticsFragment
                  }
                  trailerParent {
                    __typename
                    id
                    seasonName
                    seasonNumber
                    episodeNumber
                    productType
                    slug
                    channel {
                      __typename
                      id
                      identity
                    }
                    collection {
                      __typename
                      id
                      slug
                      title
                    }
                  }
                  video {
                    __typename
                    id
                    duration
                  }
                  viewedProgress {
                    id
                    timestamp
                    __typename
                  }
                  ...ProductAnalyticsFragment
                }
              }
              filters {
                ... on Category {
                  __typename
                  id
                  label
                }
                ... on Kind {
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
     * Returns the operation together with ProductAnalyticsFragment and PageMetaDataFragment, both
     * defined after it in the same text.
     */
    override fun getQuery() = query
    /**
     * Returns the map from the constructor: productSetSlug always, channelSlug only when one was
     * given.
     */
    override fun getVariables(): Map<String, Any?> = variables
}
