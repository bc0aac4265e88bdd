package app.graphql

import app.data.SchedulePageQueryParam

/**
 * Builds the schedule page query for one page slug, selecting only the schedule and
 * schedule-promotion blocks.
 */
internal class PageQuery2(queryParam: SchedulePageQueryParam) : GraphQlQuery() {
    /**
     * The sidebar width is written into the query text itself, so each distinct width gives a
     * different query string.
     */
    override val query: String = """
query Page(${'$'}pageSlug: PageSlug!) {
  page(slug: ${'$'}pageSlug) {
    __typename
    slug
    blocks {
      __typename
      id
      blockType
      ... on ArtisanBlocksSchedule {
        ...ArtisanBlocksScheduleFragment
      }
      ... on ArtisanBlocksSchedulePromotions {
        ...ArtisanBlocksPromotionFragment
      }
    }
  }
}

fragment ArtisanBlocksScheduleFragment on ArtisanBlocksSchedule {
  __typename
  id
  blockType
  blockConfiguration {
    title
    channel {
      id
      identity
    }
    __typename
  }
}

fragment ArtisanBlocksPromotionFragment on ArtisanBlocksSchedulePromotions {
  __typename
  id
  blockType
  blockConfiguration {
    channel {
        id
        identity
    }
    title
    promotions {
      title
      subtitle
      infoOne
      infoTwo
      url
      image(size: { width: ${queryParam.sidebarWidth} }) {
        url
        alternateText
      }
      __typename
    }
    __typename
  }
}
"""

    /**
     * Only the page slug travels as a variable, under the name declared as $pageSlug.
     */
    override val variables = mapOf(
            "pageSlug" to queryParam.pageSlug
    )
}
