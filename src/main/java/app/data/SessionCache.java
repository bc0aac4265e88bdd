/*
 * Declares a string key-value cache: store and remove by key and value, and load, which emits
 * boolean states.
 */
package app.data;

import alerts.model.DataSourceState;
import flow.Flow;

public interface SessionCache {
    void store(String key, String value);

    Flow<DataSourceState<Boolean>> load(String key, String type);

    void remove(String key, String value);
}
