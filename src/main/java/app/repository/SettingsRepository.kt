/*
 * Loads the app's ConfigSettings with a single GraphQL settings operation under the cache key
 * "Settings" and exposes them as a DataSourceState.
 */
package app.repository

import alerts.model.DataSource
import alerts.model.DataSourceState
import alerts.model.toSourceState
import app.data.SimpleFetcher
import app.graphql.SettingsOperation
import com.tv5.common.models.ConfigSettings
import com.tv5.common.models.DataResponse
import com.tv5.common.models.SettingsResponse
import deferred.map
import graphql.GraphqlDataRequest
import flow.Flow

class SettingsRepository(
    private val dataSource: DataSource
) : SimpleFetcher {

    override fun fetch(): Flow<DataSourceState<ConfigSettings?>> =
        dataSource.load(
            GraphqlDataRequest(
                SettingsOperation(),
                "Settings"
            )
        ).map { it.toSourceState() }.map {
            // Only isLoading and the settings survive, and the error is not carried over. Data
            // that is not a DataResponse, or a payload other than SettingsResponse, gives null
            // settings.
            DataSourceState(it.isLoading, it.data?.let { data ->
                if (data is DataResponse<*>) {
                    (data.data as? SettingsResponse)?.settings
                } else null
            })
        }
}
