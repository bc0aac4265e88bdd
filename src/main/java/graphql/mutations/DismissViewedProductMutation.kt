/*
 * Builds the GraphQL request that dismisses one viewed product, sending its id as the lone ID!
 * variable and reading back only whether the call succeeded.
 */
package graphql.mutations

import com.tv5.common.models.DataResponse
import com.tv5.common.models.DismissViewedProductResponse
import app.graphql.BaseQuery

class DismissViewedProductMutation(productId: String) :
    BaseQuery<DataResponse<DismissViewedProductResponse>>(serializer = DataResponse.serializer(DismissViewedProductResponse.serializer())) {

    /**
     * The key must stay "productId" to match the $productId declaration in the mutation text.
     */
    private val variables: Map<String, Any?> = mapOf(
        "productId" to productId
    )

    private val mutation: String = """
mutation(${'$'}productId: ID!) {
  dismissViewedProduct(productId: ${'$'}productId) {
    successful
  }
}"""

    override fun getQuery(): String = mutation

    override fun getVariables(): Map<String, Any?> = variables
}
