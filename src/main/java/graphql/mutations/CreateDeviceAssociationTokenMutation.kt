package graphql.mutations

import app.graphql.BaseQuery
import com.tv5.common.models.CreateDeviceAssociationTokenResponse
import com.tv5.common.models.DataResponse

/**
 * Asks for a new device association token: the short code the TV shows, and the nonce that
 * AccessTokenQuery sends with it once a signed-in user has entered the code.
 */
class CreateDeviceAssociationTokenMutation :
    BaseQuery<DataResponse<CreateDeviceAssociationTokenResponse>>(serializer = DataResponse.serializer(CreateDeviceAssociationTokenResponse.serializer())) {

    private val mutation: String = """
mutation {
  createDeviceAssociationToken {
    nonce
    shortCode
  }
}"""

    override fun getQuery(): String = mutation
}
