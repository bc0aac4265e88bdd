/*
 * Implements TermsInfoUseCase by forwarding each call to a UserRepository and adding retry() only
 * to the two observing flows.
 */
package app.account3

import alerts.model.DataSourceState
import app.data.UserRepository
import app.product.similar.TermsInfoUseCase
import com.tv5.common.models.Settings
import com.tv5.mobile.user.UserInfo
import dataflow.DataFlow
import deferred.retry
import flow.Flow

class UserInfoUseCaseImpl(
    private val userInfoRepository: UserRepository
) : TermsInfoUseCase {

    override fun observeUserInfo(): Flow<DataSourceState<Pair<UserInfo, Settings>>> {
        // Backed by the repository's logout() flow of user and settings pairs, retried like the
        // cached user flow.
        return userInfoRepository.logout().retry()
    }

    /**
     * Refetches through retry(); updateUserInfo below gets no retry, so a failed update ends its
     * flow.
     */
    override fun observeCachedUserInfo(): Flow<DataSourceState<UserInfo>> {
        return userInfoRepository.fetchUser().retry()
    }

    override fun updateUserInfo(userInfo: UserInfo): Flow<DataSourceState<UserInfo>> {
        return userInfoRepository.updateUser(userInfo)
    }

    override fun execute(): DataFlow<Boolean> {
        // Returns the repository's user-state DataFlow unchanged.
        return userInfoRepository.userState()
    }
}
