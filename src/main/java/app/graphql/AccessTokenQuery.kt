/*
 * Builds the GraphQL request that exchanges a short code and a nonce for an access token, and
 * hands BaseQuery a serializer for the wrapped token response.
 */
package app.graphql

import com.tv5.common.models.AccessTokenResponse
import com.tv5.common.models.DataResponse

class AccessTokenQuery(shortCode: String, nonce: String) :
    BaseQuery<DataResponse<AccessTokenResponse>>(DataResponse.serializer(AccessTokenResponse.serializer())) {
    private val variables = mapOf(
        "shortCode" to shortCode,
        "nonce" to nonce
    )

    override val queryText: String = """
query GetAccessToken(${"$"}shortCode: String!, ${"$"}nonce: String!) {
  getAccessToken(shortCode: ${"$"}shortCode, nonce: ${"$"}nonce) {
    value
  }
}
"""

    override fun getVariables() = variables
}
