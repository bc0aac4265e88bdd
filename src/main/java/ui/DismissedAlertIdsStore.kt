package ui

import alerts.model.DataSourceState
import flow.Flow

/**
 * The ids of the alerts the user dismissed, kept across launches.
 */
interface DismissedAlertIdsStore {
    fun dismiss(alertId: String)

    fun read(): Flow<DataSourceState<Set<String>>>
}
