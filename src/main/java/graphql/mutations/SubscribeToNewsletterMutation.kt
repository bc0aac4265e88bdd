/*
 * Builds a newsletter subscription mutation for one channel and email. The class is open so a
 * subclass can keep these variables and this serializer while replacing only the query text.
 */
package graphql.mutations

import com.tv5.common.models.DataResponse
import com.tv5.common.models.NewsletterSubscriptionResponse
import app.graphql.BaseQuery

open class SubscribeToNewsletterMutation(
    channel: String,
    email: String
) :
    BaseQuery<DataResponse<NewsletterSubscriptionResponse>>(serializer = DataResponse.serializer(NewsletterSubscriptionResponse.serializer())) {

    /**
     * The subscriptionResult alias fixes the response key regardless of which server field is
     * called, so subclasses that call another field still produce the same JSON shape.
     */
    private val mutation: String = """
        mutation (${'$'}channel: NewsletterChannel!, ${'$'}email: String!) {
          subscriptionResult: subscribeToNewsletter(channel: ${'$'}channel, email: ${'$'}email) {
            successful
          }
        }
    """

    /**
     * channel is sent as a plain string and must be a value the server accepts for the
     * NewsletterChannel enum.
     */
    private val variables: Map<String, Any> = mapOf(
        "email" to email,
        "channel" to channel
    )

    override fun getQuery(): String = mutation

    override fun getVariables(): Map<String, Any?> = variables
}
