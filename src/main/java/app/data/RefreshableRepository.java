/*
 * Declares a repository that can be refreshed and emits boolean results from fetchLatest.
 */
package app.data;

import flow.Flow;

public interface RefreshableRepository {
    Flow<Boolean> fetchLatest();

    void refresh();
}
