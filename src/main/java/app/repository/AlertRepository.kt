/*
 * Exposes the current undismissed alerts as a flow and records dismissals. A single GraphQL alerts
 * load is converted to DataSourceState and narrowed to the response's alerts. That stream is
 * paired with the stream of dismissed ids, and DismissedAlertFilter drops every alert whose slug
 * plus version is in the set. dismissAlert writes that same slug-plus-version key to the store.
 */
package app.repository

import alerts.model.DataSource
import alerts.model.DataSourceState
import alerts.model.DataState
import alerts.model.toSourceState
import app.graphql.AlertsQuery
import com.tv5.common.models.AlertsResponse
import com.tv5.common.models.alerts.Alert
import com.tv5.common.models.alerts.Alerts
import combine.combinePairNonNull
import deferred.map
import deferred.filter
import deferred.retry
import deferred.share
import flow.Flow
import graphql.GraphqlDataRequest
import ui.DismissedAlertIdsStore

class AlertRepository(
    dataSource: DataSource,
    dismissedAlertIdsDataSource: DismissedAlertIdsStore
) : app.data.AlertRepository {
    private val dismissedAlertIds = dismissedAlertIdsDataSource

    private object ApiResultMapper : Function1<DataState<Any?>, DataSourceState<Any?>> {
        override fun invoke(it: DataState<Any?>): DataSourceState<Any?> {
            return it.toSourceState()
        }
    }

    /**
     * Casts the raw data to AlertsResponse and keeps only its alerts, passing the loading flag
     * through; null data gives null alerts.
     */
    private object AlertsResponseMapper : Function1<DataSourceState<Any?>, DataSourceState<Any?>> {
        override fun invoke(it: DataSourceState<Any?>): DataSourceState<Any?> {
            val alertsResponse = it.data as AlertsResponse?
            return DataSourceState(it.isLoading, alertsResponse?.alerts)
        }
    }

    // Keeps only the alerts whose id is not in the dismissed set
    private object DismissedAlertFilter : Function1<Pair<DataSourceState<Any?>, DataSourceState<Set<String>>>, DataSourceState<List<Alert>?>> {
        /**
         * Emits a loading state with no data while either side is loading or has no data yet. Only
         * when both are present does it emit a settled list. Example: alerts keyed a1, b2 and c1
         * with dismissed set {b2} give a1 and c1.
         */
        override fun invoke(result: Pair<DataSourceState<Any?>, DataSourceState<Set<String>>>): DataSourceState<List<Alert>?> {
            return if (result.first.isLoading || result.second.isLoading) {
                DataSourceState(true, null, null)
            } else {
                if (result.first.data != null && result.second.data != null) {
                    @Suppress("UNCHECKED_CAST")
                    val dismissed = result.second.data as Set<String>? ?: setOf()
                    val alerts = (result.first.data as Alerts?)?.toAlertArray()
                        ?.let {
                            it.filter { alert ->
                                !dismissed.contains(alertKey(alert))
                            }
                        }

                    // A null alert array becomes an empty list, so a settled result never carries
                    // null data.
                    val dismissedAlerts = alerts ?: emptyList()

                    DataSourceState(false, dismissedAlerts, null)
                } else {
                    DataSourceState(true, null, null)
                }
            }
        }
    }

    /**
     * The load is created once, when the repository is constructed, and is passed through share
     * before both mappers.
     */
    private val alertsFlow = dataSource
        .load(GraphqlDataRequest(query = AlertsQuery(), key = "Alerts"))
        .share()
        .map(ApiResultMapper)
        .map(AlertsResponseMapper)

    private val dismissedIdsFlow = dismissedAlertIdsDataSource.read()

    /**
     * Each call pairs the alert stream with the dismissed ids via combinePairNonNull, filters the
     * pair, then applies retry.
     */
    override fun fetchAlerts(): Flow<DataSourceState<List<Alert>?>> {
        return alertsFlow
            .combinePairNonNull(dismissedIdsFlow)
            .map(DismissedAlertFilter)
            .retry()
    }

    override fun dismissAlert(alert: Alert) {
        // This key must match alertKey, which DismissedAlertFilter uses to compare.
        dismissedAlertIds.dismiss(alert.slug + alert.version)
    }
}

/**
 * The key an alert is dismissed under, as dismissAlert stores it.
 */
private fun alertKey(alert: Alert) = alert.slug + alert.version
