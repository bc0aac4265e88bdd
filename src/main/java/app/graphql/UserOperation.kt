package app.graphql

import com.tv5.common.models.DataResponse
import com.tv5.common.models.ViewerResponse

/**
 * Fetches the signed-in viewer's profile fields, with the settings they are compared against.
 * The viewer is the one the request's authentication token names.
 */
class UserOperation : BaseQuery<DataResponse<ViewerResponse>>(DataResponse.serializer(ViewerResponse.serializer())) {
    override val queryText: String = """
query User {
  viewer {
    __typename
    currentUser {
      __typename
      externalId
      birthyear
      gender
      postalCode
      interests {
        __typename
        id
        name
      }
    }
  }
  settings {
    __typename
    termsUpdatedAt
  }
}"""
}
