/*
 * Builds the GraphQL request that removes one product from favorites, sending its id as the only
 * ID! variable and decoding into a delete-specific response type.
 */
package graphql.mutations

import com.tv5.common.models.DataResponse
import com.tv5.common.models.DeleteFavoriteProductResponse
import app.graphql.BaseQuery

class DeleteFavoriteProductMutation(productId: String) :
    BaseQuery<DataResponse<DeleteFavoriteProductResponse>>(serializer = DataResponse.serializer(DeleteFavoriteProductResponse.serializer())) {

    private val variables: Map<String, Any?> = mapOf(
        "productId" to productId
    )

    /**
     * Only successful is selected, so callers learn whether the removal worked and nothing else.
     */
    private val mutation: String = """
mutation(${'$'}productId: ID!) {
  deleteFavoriteProduct(productId: ${'$'}productId) {
    successful
  }
}"""

    override fun getQuery(): String = mutation

    override fun getVariables(): Map<String, Any?> = variables
}
