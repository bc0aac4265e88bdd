/*
 * Passes refresh and read calls straight to the injected preferences source; the repository itself
 * holds no state.
 */
package app.repository

import app.data.RefreshableRepository
import ratings.Preferences
import flow.Flow

class TaldeNixDisplayRepository(
    private val taldeNixDisplayAuthorizationDataSource: Preferences
) : RefreshableRepository {

    override fun refresh() {
        taldeNixDisplayAuthorizationDataSource.refresh()
    }

    override fun fetchLatest(): Flow<Boolean> {
        return taldeNixDisplayAuthorizationDataSource.read()
    }
}
