/*
 * Reuses the subscription mutation's variables and response type, overriding only the query so it
 * calls unsubscribeFromNewsletter under the same subscriptionResult alias.
 */
package graphql.mutations

class UnsubscribeFromNewsletterMutation(
    channel: String,
    email: String
) : SubscribeToNewsletterMutation(channel, email) {

    private val unsubscribeQuery: String = """
        mutation (${'$'}channel: NewsletterChannel!, ${'$'}email: String!) {
          subscriptionResult: unsubscribeFromNewsletter(channel: ${'$'}channel, email: ${'$'}email) {
            successful
          }
        }
    """

    override fun getQuery(): String = unsubscribeQuery
}
