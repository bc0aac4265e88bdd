/*
 * Keeps the set of dismissed alert ids under one preferences key and mirrors it in a publisher, so
 * readers of [read] see each dismissal without reading preferences again. The publisher is seeded
 * from preferences when the store is built.
 */
package alerts

import android.content.SharedPreferences
import alerts.model.DataSourceState
import deferred.PublisherWrapper
import deferred.Publishers
import deferred.wrap
import ui.DismissedAlertIdsStore

/**
 * Keeps the dismissed alert ids in [SharedPreferences] and publishes them through [read].
 */
class DismissedAlertStore(sharedPreferences: SharedPreferences): DismissedAlertIdsStore {
    private val prefs = sharedPreferences
    private val alertsState = Publishers.just(DataSourceState(false, getDismissedIds(), null))

    private fun getDismissedIds(): Set<String> {
        val stringSet = prefs.getStringSet("dismissedAlertIds", emptySet())
        return stringSet ?: emptySet()
    }

    override fun dismiss(alertId: String) {
        // A new HashSet is needed because the set returned by getStringSet must not be changed in
        // place. Dismissing an id that is already present still writes and publishes the same set.
        val current = HashSet(getDismissedIds())
        current.add(alertId)

        prefs.edit().putStringSet("dismissedAlertIds", current).apply()
        alertsState.setValue(DataSourceState(false, current, null))
    }

    override fun read(): PublisherWrapper<DataSourceState<Set<String>>> {
        return alertsState.wrap()
    }
}
