package app.graphql

import com.tv5.common.models.DataResponse
import com.tv5.common.models.SettingsResponse

/**
 * Fetches the app-wide settings: when the terms last changed and the loading placeholder image.
 */
class SettingsOperation : BaseQuery<DataResponse<SettingsResponse>>(DataResponse.serializer(SettingsResponse.serializer())) {
    override val queryText: String = """
query Settings {
  settings {
    __typename
    termsUpdatedAt
    mobileLoadingPlaceholderImage {
      url
    }
  }
}"""
}
