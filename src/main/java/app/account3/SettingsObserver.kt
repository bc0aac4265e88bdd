/*
 * Provides configuration settings by passing the fetcher's flow of settings states through with
 * retry applied.
 */
package app.account3

import alerts.model.DataSourceState
import app.data.SimpleFetcher
import com.tv5.common.models.ConfigSettings
import app.product.similar.SettingsProvider
import deferred.retry
import flow.Flow

class SettingsObserver(
    private val settingsRepository: SimpleFetcher
) : SettingsProvider {

    override fun observeSettings(): Flow<DataSourceState<ConfigSettings?>> =
        settingsRepository.fetch().retry()
}
