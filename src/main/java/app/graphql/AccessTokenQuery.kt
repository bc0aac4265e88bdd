package app.graphql

import com.tv5.common.models.AccessTokenResponse
import com.tv5.common.models.DataResponse
import network.BaseQuery

class AccessTokenQuery(shortCode: String, nonce: String) :
    BaseQuery<DataResponse<AccessTokenResponse>>(DataResponse.serializer(AccessTokenResponse.serializer())) {
    override val variables = mapOf(
        "shortCode" to shortCode,
        "nonce" to nonce
    )

    /**
     * ${"$"} writes a literal $, which a raw string would otherwise take as a template. The names
     * must match the keys in variables.
     */
    override val query: String = """
query GetAccessToken(${"$"}shortCode: String!, ${"$"}nonce: String!) {
  getAccessToken(shortCode: ${"$"}shortCode, nonce: ${"$"}nonce) {
    value
  }
}
"""
}
