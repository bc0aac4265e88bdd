package userdata

import alerts.model.DataSourceState
import com.tv5.mobile.user.UserInfo
import flow.Flow

/**
 * The signed-in user's account and stored profile.
 */
interface Repository {
    fun observeUser(): Flow<DataSourceState<UserInfo>>

    /**
     * Stores the profile in the named collection, under the user's uid.
     */
    fun put(collection: String, userInfo: UserInfo): Flow<DataSourceState<UserInfo>>

    /**
     * Reads the account again after a sign-in.
     */
    fun onSignedIn()

    /**
     * Forgets the account after a sign-out.
     */
    fun clearData()
}
