/*
 * Supplies BaseQuery with a query asking whether an email is subscribed to a newsletter channel,
 * with both values sent as variables.
 */
package app.graphql

import com.tv5.common.models.DataResponse
import com.tv5.common.models.NewsletterResponse

class NewsletterQuery(channelId: String, email: String) : BaseQuery<DataResponse<NewsletterResponse>>(DataResponse.serializer(NewsletterResponse.serializer())) {
    /**
     * The keys must match the $channelId and $email names declared in queryText. The channelId
     * string is sent in place of the NewsletterChannel! enum argument.
     */
    private val variables: Map<String, String> = mapOf("channelId" to channelId, "email" to email)

    //language=graphql
    override val queryText: String = """
    query Newsletter(${'$'}channelId: NewsletterChannel!, ${'$'}email: String!) {
        isSubscribedToNewsletter(channel: ${'$'}channelId, email: ${'$'}email)
    } 
"""

    override fun getVariables() = variables
}
