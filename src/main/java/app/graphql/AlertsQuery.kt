package app.graphql

import com.tv5.common.models.AlertsResponse

/**
 * Fetches the alerts to show in the banner. AlertsResponse maps the whole reply, "data" included.
 */
class AlertsQuery : BaseQuery<AlertsResponse>(AlertsResponse.serializer()) {
    override val queryText: String = """
query Alerts {
  alerts {
    id
    slug
    message
    isActive
    version
  }
}"""
}
