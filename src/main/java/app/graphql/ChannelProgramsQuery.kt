/*
 * Builds a GraphQL request for one channel's daily programs on a given date, handing BaseQuery the
 * query text, the channelId and date variables, and a serializer for
 * DataResponse<ChannelResponse>.
 */
package app.graphql

import com.tv5.common.models.ChannelResponse
import com.tv5.common.models.DataResponse
import domain.date.DateValue
import domain.date.value

class ChannelProgramsQuery(channelId: String, date: DateValue) :
    BaseQuery<DataResponse<ChannelResponse>>(DataResponse.serializer(ChannelResponse.serializer())) {

    private val variables = mapOf("channelId" to channelId, "date" to date.value)

    /**
     * In a raw string ${'$'} writes a literal dollar sign, so GraphQL variable references are not
     * read as Kotlin templates; the alias returns dailyPrograms under the key programs.
     */
    private val query = """
query programs(${'$'}channelId: ID!, ${'$'}date: DateTime) {
  channel(id: ${'$'}channelId) {
    __typename

    programs: dailyPrograms(date: ${'$'}date) {
      id
      startsAt
      endsAt
      title
      __typename

      product {
        id
        title
        __typename
        season {
          id
          title
          __typename
        }
      }
    }
  }
}"""


    override fun getQuery() = query
    override fun getVariables(): Map<String, Any?> = variables
}
