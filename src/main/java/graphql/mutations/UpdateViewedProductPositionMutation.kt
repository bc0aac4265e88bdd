/*
 * Builds the GraphQL request that stores a viewed product's position, sending the product id
 * together with an integer timestamp.
 */
package graphql.mutations

import com.tv5.common.models.DataResponse
import com.tv5.common.models.UpdateViewedProductPositionResponse
import app.graphql.BaseQuery

class UpdateViewedProductPositionMutation(productId: String, timestamp: Int) :
    BaseQuery<DataResponse<UpdateViewedProductPositionResponse>>(serializer = DataResponse.serializer(UpdateViewedProductPositionResponse.serializer())) {

    /**
     * Kotlin Int is a signed 32-bit value, which matches the range of the GraphQL Int! that
     * timestamp is declared as, so no conversion is needed.
     */
    private val variables: Map<String, Any> = mapOf(
        "productId" to productId,
        "timestamp" to timestamp
    )

    private val mutation: String = """
mutation(${'$'}productId: ID!, ${'$'}timestamp: Int!) {
  updateViewedProductPosition(productId: ${'$'}productId, timestamp: ${'$'}timestamp) {
    successful
  }
}"""

    override fun getQuery(): String = mutation

    override fun getVariables(): Map<String, Any?> = variables
}
