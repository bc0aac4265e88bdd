package graphql.mutations

import app.graphql.BaseQuery
import com.tv5.common.models.DataResponse
import com.tv5.common.models.DeleteUserResponse

/**
 * Deletes the account of the user the request's authentication token names.
 */
class DeleteUserMutation :
    BaseQuery<DataResponse<DeleteUserResponse>>(serializer = DataResponse.serializer(DeleteUserResponse.serializer())) {

    private val mutation: String = """
mutation {
  deleteUser {
    successful
  }
}"""

    override fun getQuery(): String = mutation
}
