package app.product.similar

import alerts.model.DataSourceState
import com.tv5.common.models.ConfigSettings
import flow.Flow

/**
 * The backend's settings, as they load.
 */
interface SettingsProvider {
    fun observeSettings(): Flow<DataSourceState<ConfigSettings?>>
}
