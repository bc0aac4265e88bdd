/*
 * Builds the GraphQL request that marks one product as a favorite, pairing the fixed mutation text
 * with a single productId variable and a serializer for the DataResponse-wrapped result.
 */
package graphql.mutations

import com.tv5.common.models.CreateFavoriteProductResponse
import com.tv5.common.models.DataResponse
import app.graphql.BaseQuery

class CreateFavoriteProductMutation(productId: String) :
    BaseQuery<DataResponse<CreateFavoriteProductResponse>>(serializer = DataResponse.serializer(CreateFavoriteProductResponse.serializer())) {

    private val variables: Map<String, Any?> = mapOf(
        "productId" to productId
    )

    /**
     * The ${'$'} escape yields a literal $ inside the raw string, so the text reads $productId and
     * must match the key in variables.
     */
    private val mutation: String = """
mutation(${'$'}productId: ID!) {
  createFavoriteProduct(productId: ${'$'}productId) {
    successful
  }
}"""

    override fun getQuery(): String = mutation

    override fun getVariables(): Map<String, Any?> = variables
}
