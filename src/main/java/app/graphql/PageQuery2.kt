/*
 * Builds the schedule-page GraphQL request: the query fetches the page's blocks, expanding
 * schedule and schedule-promotion blocks through fragments, and the reply is decoded as a
 * DataResponse of ArtisanPageResponse. The page slug travels as a variable, read back through
 * getVariables.
 */
package app.graphql

import com.tv5.common.models.ArtisanPageResponse
import com.tv5.common.models.DataResponse
import app.data.SchedulePageQueryParam

internal class SchedulePageQuery(queryParam: SchedulePageQueryParam) : BaseQuery<DataResponse<ArtisanPageResponse>>(DataResponse.serializer(ArtisanPageResponse.serializer())) {
    /**
     * ${'$'} keeps a literal dollar sign for the GraphQL variable, whereas
     * ${queryParam.sidebarWidth} is interpolated once at construction, so the promotion image
     * width is fixed for each query object.
     */
    override val queryText: String = """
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

    private val variables = mapOf(
            "pageSlug" to queryParam.pageSlug
    )

    override fun getVariables() = variables
}
