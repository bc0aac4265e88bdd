/*
 * Builds the home-page GraphQL query for the page at slug "/", decoded as
 * DataResponse<ArtisanPageResponse>. Unlike the menu and newsletter queries, no values travel as
 * variables here. Every image width is written straight into the query text from a
 * HomePageQueryParam, and so is one fragment produced by Fragments.productSetListFragment. As a
 * result, each instance carries its own fixed query string. The page's blocks are fetched as a
 * list of mixed types, and each block type picks its fields through its own fragment.
 */
package app.graphql

import com.tv5.common.models.ArtisanPageResponse
import com.tv5.common.models.DataResponse
import app.data.HomePageQueryParam
import app.graphql.fragments.Fragments

/**
 * Each queryParam field is interpolated where a width literal belongs, using that value's string
 * form. For example, a rowSlot of 1280 yields image(size: { width: 1280 }). Several fields feed
 * more than one spot: cardSlot sizes both the favorites strip's landscape image and the
 * create-account teaser's landscape image. Everything is evaluated once, when the object is built.
 * Changing queryParam afterwards has no effect.
 */
class PageQuery(queryParam: HomePageQueryParam) : BaseQuery<DataResponse<ArtisanPageResponse>>(DataResponse.serializer(ArtisanPageResponse.serializer())) {
    /**
     * GraphQL requires every fragment spread under blocks to be defined in this document, and
     * every defined fragment to be used somewhere. Adding or removing a block type therefore means
     * editing the spread list and the fragment definitions together.
     * ArtisanBlocksProductSetListFragment is the one spread with no definition written inline
     * here. The $ signs are absent because the page slug is a literal rather than a variable. The
     * products aliases give each strip type's list its own response key, so the selections under
     * the shared blocks field cannot conflict.
     */
    override val queryText: String = """
query Page {
  page(slug: "/") {
    __typename
    slug
    blocks {
      __typename
      id
      blockType
      ...ArtisanBlocksPromotionalBannersFragment
      ...ArtisanBlocksStripFragment
      ...ArtisanBlocksUserFavoriteProductsStripFragment
      ...ArtisanBlocksUserViewedProductsStripFragment
      ...ArtisanBlocksUserViewedProductSimilarProductsStripFragment
      ...ArtisanBlocksUserRecommendedProductsStripFragment
      ...ArtisanBlocksProductSetListFragment
      ...ArtisanBlocksChannelsStripFragment
      ...ArtisanBlocksCreateAccountTeaserStripFragment
      ...ArtisanBlocksAdsFragment
    }
  }
}

fragment ArtisanBlocksPromotionalBannersFragment on ArtisanBlocksPromotionalBanner {
    blockConfiguration {
      __typename
      promotionalBanners {
        __typename
        productSet {
          __typename
          id
          slug
          title
          ...ProductSetAnalyticsFragment
        }
        playableProduct {
          __typename
          id
          slug
          seasonNumber
          episodeNumber
          productType
          video {
            __typename
            ads {
              url
            }
          }
          collection {
            __typename
            id
            slug
            title
          }
          ...ProductAnalyticsFragment
        }
        product {
          __typename
          id
          title
          slug
          seasonName
          seasonNumber
          episodeNumber
          favorited
          productType
          video {
            __typename
            ads {
              url
            }
          }
          collection {
            __typename
            slug
            id
            favorited
            title
          }
          ...ProductAnalyticsFragment
        }
        title
        description
        descriptionMobile
        image(size: { width: ${queryParam.rowSlot} }) {
          url
          alternateText
          cropPosition
        }
        imageMobile(size: { width: ${queryParam.bannerSlot} }) {
          url
          alternateText
          cropPosition
        }
      }
    }
}

fragment ArtisanBlocksStripFragment on ArtisanBlocksStrip {
  blockConfiguration {
    __typename
    theme
    productSet {
      __typename
      slug
      title
      headline
      contentType
      imagePresentatorIsRound
      imagePresentator(size: { width: ${queryParam.gridColumns} }) {
        url
        alternateText
        __typename
      }
      items {
        __typename
        id
        product {
          __typename
          id
          title
          productType
          activeNonLinearProgram {
            __typename
            id
            endsAt
          }
          mainPortraitImage(size: { width: ${queryParam.tileSlot} }) {
            url
            alternateText
          }
          mainLandscapeImage(size: { width: ${queryParam.heroSlot} }) {
            url
            alternateText
          }
          shortSummary
          seasonName
          seasonNumber
          episodeNumber
          slug
          collection {
            __typename
            slug
            title
          }
          duration
          editorialLabel
          channel {
            __typename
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
          season {
            __typename
            title
            ...ProductAnalyticsFragment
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
              slug
              title
            }
          }
          video {
            __typename
            ads {
              url
            }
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
      paginatedItems {
        __typename
        metadata {
          __typename
          currentPage
          totalPages
        }
      }
    }
  }
}

fragment ArtisanBlocksUserFavoriteProductsStripFragment on ArtisanBlocksUserFavoriteProductsStrip {
  blockConfiguration {
    __typename
    userFavoriteProductsStripProducts: products {
      __typename
      id
      title
      activeNonLinearProgram {
        __typename
        id
        endsAt
      }
      mainPortraitImage(size: { width: ${queryParam.listSlot} }) {
        url
        alternateText
      }
      mainLandscapeImage(size: { width: ${queryParam.cardSlot} }) {
        url
        alternateText
      }
      shortSummary
      seasonName
      seasonNumber
      episodeNumber
      slug
      collection {
        __typename
        slug
        title
      }
      duration
      editorialLabel
      channel {
        __typename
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
      video {
        __typename
        ads {
          url
        }
        duration
      }
      ...ProductAnalyticsFragment
    }
  }
}

fragment ArtisanBlocksUserViewedProductsStripFragment on ArtisanBlocksUserViewedProductsStrip {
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
      mainLandscapeImage(size: { width: ${queryParam.sectionSlot} }) {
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
        ...ProductAnalyticsFragment
        __typename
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
        collection {
          title
          __typename
        }
      }
      channel {
        __typename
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
      video {
        id
        __typename
        ads {
          url
        }
        duration
      }
      viewedProgress {
        id
        timestamp
        __typename
      }
      ...ProductAnalyticsFragment
      __typename
    }
    __typename
  }
  __typename
}

fragment ArtisanBlocksUserViewedProductSimilarProductsStripFragment on ArtisanBlocksUserViewedProductSimilarProductsStrip {
  id
  blockType
  blockConfiguration {
    baseProduct {
      id
      __typename
      title
    }
    theme
    userViewedProductSimilarStripProducts: products {
      id
      episodeNumber
      productionYear
      seasonNumber
      seasonName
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
      mainLandscapeImage(size: { width: ${queryParam.dividerSlot} }) {
        __typename
        url
        alternateText
      }
      
      mainPortraitImage(size: { width: ${queryParam.marginSlot} }) {
        __typename
        url
        alternateText
      }
      
      collection {
        id
        slug
        title
        __typename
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
      video {
        id
        __typename
        ads {
          url
        }
        duration
      }
      ...ProductAnalyticsFragment
      __typename
    }
    __typename
  }
  __typename
}

fragment ArtisanBlocksUserRecommendedProductsStripFragment on ArtisanBlocksUserRecommendedProductsStrip {
  id
  blockType
  blockConfiguration {
    theme
    userRecommendedProducts: products {
      id
      episodeNumber
      productionYear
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
      mainLandscapeImage(size: { width: ${queryParam.promoSlot} }) {
        url
        alternateText
        __typename
      }
      mainPortraitImage(size: { width: ${queryParam.spacingSlot} }) {
        __typename
        url
        alternateText
      }
      collection {
        id
        slug
        title
        __typename
      }
      season {
        __typename
        id
        title
        ...ProductAnalyticsFragment
      }
      channel {
        __typename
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
      video {
        id
        __typename
        ads {
          url
        }
        duration
      }
      viewedProgress {
        id
        timestamp
        __typename
      }
      ...ProductAnalyticsFragment
      __typename
    }
    __typename
  }
  __typename
}

fragment ArtisanBlocksChannelsStripFragment on ArtisanBlocksChannelsStrip {
  id
  blockType
  blockConfiguration {
    channels {
      id
      identity
      name
      slug
      logo {
        url
        __typename
      }
      __typename
    }
    __typename
  }
  __typename
}
${Fragments.productSetListFragment(queryParam.footerSlot)}

fragment ArtisanBlocksCreateAccountTeaserStripFragment on ArtisanBlocksCreateAccountTeaserStrip {
  blockConfiguration {
    __typename
    createAccountTeaserStripProducts: products {
      __typename
      id
      title
      mainLandscapeImage(size: { width: ${queryParam.cardSlot} }) {
        url
        alternateText
      }
      seasonNumber
      episodeNumber
      slug
      collection {
        __typename
        slug
        title
      }
      duration
      channel {
        __typename
        identity
      }
      ...ProductAnalyticsFragment
    }
  }
}

fragment ArtisanBlocksAdsFragment on ArtisanBlocksAds {
  blockConfiguration {
    __typename
    adsConfiguration {
      default
      schedule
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

fragment ProductSetAnalyticsFragment on ProductSet {
  __typename
  category {
    __typename
    label
  }
  keyword {
    __typename
    label
  }
  kind {
    __typename
    label
  }
}
"""
}
