package app.account3

import app.data.SimpleFetcher
import app.product.similar.SettingsProvider
import deferred.retry
import flow.Flow

/**
 * Wraps the settings fetch in retry() before exposing it.
 */
class SettingsObserver(
    private val settingsRepository: SimpleFetcher
) : SettingsProvider {

    override fun observeSettings(): Flow<Any> =
        settingsRepository.fetch().retry()
}
