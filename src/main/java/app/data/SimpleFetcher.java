/*
 * Declares a single fetch that emits ConfigSettings wrapped in data-source states.
 */
package app.data;

import alerts.model.DataSourceState;
import com.tv5.common.models.ConfigSettings;
import flow.Flow;

public interface SimpleFetcher {
    Flow<DataSourceState<ConfigSettings>> fetch();
}
