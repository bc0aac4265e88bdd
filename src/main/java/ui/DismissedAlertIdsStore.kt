package ui

import alerts.model.DataSourceState
import flow.Flow

/** The ids of the alerts the user dismissed, which the app no longer shows. */
interface DismissedAlertIdsStore {
    fun read(): Flow<DataSourceState<Set<String>>>

    fun dismiss(alertId: String)
}
