/*
 * Builds a createUser mutation that also carries an email and chosen newsletter channels, and asks
 * for the success flag plus any message codes tied to input fields.
 */
package graphql.mutations

import com.tv5.common.models.CreateUserResponse
import com.tv5.common.models.DataResponse
import app.graphql.BaseQuery

class CreateUserWithEmailMutation(
    token: String,
    email: String,
    newsLetterChannels: List<String>
) :
    BaseQuery<DataResponse<CreateUserResponse>>(serializer = DataResponse.serializer(CreateUserResponse.serializer())) {

    // Newsletter channels are only sent when at least one is given
    private val variables: Map<String, Any?> = listOfNotNull(
        "token" to token,
        "email" to email,
        newsLetterChannels.takeIf { it.isNotEmpty() }?.let { "newsletterChannels" to it }
    ).toMap()

    /**
     * Only token is declared non-null here; email and newsletterChannels are optional in this
     * signature, so leaving newsletterChannels out of the map is accepted. For example, an empty
     * channel list yields a map holding just token and email.
     */
    private val mutation: String = """
    mutation(${'$'}email: String, ${'$'}newsletterChannels: [NewsletterChannel], ${'$'}token: String!) {
            createUser(
                email: ${'$'}email,
                newsletterChannels: ${'$'}newsletterChannels,
                token: ${'$'}token) {
                    successful
                    
                    messages {
                        code
                        field
                    }
            }
}"""

    override fun getQuery(): String = mutation

    override fun getVariables(): Map<String, Any?> = variables
}
