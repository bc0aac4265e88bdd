/*
 * Wraps a token-only createUser GraphQL mutation: the token is the sole variable, and only the
 * successful flag is requested back.
 */
package graphql.mutations

import com.tv5.common.models.CreateUserResponse
import com.tv5.common.models.DataResponse
import app.graphql.BaseQuery

class CreateUserMutation(token: String) :
    BaseQuery<DataResponse<CreateUserResponse>>(serializer = DataResponse.serializer(CreateUserResponse.serializer())) {

    private val variables: Map<String, Any?> = mapOf(
        "token" to token
    )

    /**
     * The token is declared String!, so the server rejects the request if the token variable is
     * absent.
     */
    private val mutation: String = """
mutation(${'$'}token: String!) {
  createUser(token: ${'$'}token) {
    successful
  }
}"""

    override fun getQuery(): String = mutation

    override fun getVariables(): Map<String, Any?> = variables
}
