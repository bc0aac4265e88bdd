package app.product.similar

import alerts.model.DataSourceState
import com.tv5.common.models.Settings
import com.tv5.mobile.user.UserInfo
import dataflow.DataFlow
import flow.Flow

/**
 * The signed-in user's profile: read, with the settings its terms are compared against, and saved.
 */
interface TermsInfoUseCase {
    fun observeUserInfo(): Flow<DataSourceState<Pair<UserInfo, Settings>>>

    fun observeCachedUserInfo(): Flow<DataSourceState<UserInfo>>

    fun userInfo() = observeCachedUserInfo()

    fun updateUserInfo(userInfo: UserInfo): Flow<DataSourceState<UserInfo>>

    /**
     * Deletes the user's account on the backend; true when it was deleted.
     */
    fun execute(): DataFlow<Boolean>

    fun verify() = execute()
}
