package app.account3

import alerts.model.DataSourceState
import app.data.UserRepository
import app.product.similar.TermsInfoUseCase
import com.tv5.mobile.user.UserInfo
import dataflow.DataFlow
import deferred.retry
import flow.Flow

class UserInfoUseCaseImpl(
    private val userInfoRepository: UserRepository
) : TermsInfoUseCase {

    override fun observeUserInfo(): Flow<DataSourceState<UserInfo>> {
        return userInfoRepository.logout().retry()
    }

    /**
     * Refetches through retry(); saveUserInfo below gets no retry, so a failed update ends its
     * flow.
     */
    override fun observeCachedUserInfo(): Flow<DataSourceState<UserInfo>> {
        return userInfoRepository.fetchUser().retry()
    }

    override fun saveUserInfo(userInfo: UserInfo): Flow<DataSourceState<UserInfo>> {
        return userInfoRepository.updateUser(userInfo)
    }

    override fun getUserInfoSnapshot(): DataFlow<UserInfo> {
        return userInfoRepository.userState()
    }
}
