/*
 * Extends the shared page pipeline with the profile repository and the default page context, and
 * adds a profile stream. Fetched user info is wrapped in a UserProfile with the default string
 * resolver, and each emission keeps its loading flag.
 */
package app.account3

import alerts.model.DataSourceState
import app.blocks.BlockFactory
import app.data.ShareRepositoryContract
import app.data.UserRepository
import flow.Flow
import app.product.similar.ProfilePageUseCase as ProfilePageContract
import app.strings.StringResolver2
import app.user2.UserProfile
import com.tv5.mobile.user.UserInfo
import deferred.map
import deferred.filter
import deferred.retry
import state.DataState

class ProfilePageUseCase(
    profilePageRepository: ShareRepositoryContract,
    private val userInfoRepository: UserRepository,
    presenterFactory: BlockFactory
) : PageUseCase(profilePageRepository, presenterFactory),
    ProfilePageContract {

    override fun loadProfile(): Flow<DataState<UserProfile>> {
        return userInfoRepository.fetchUser()
            .map(ProfileStateMapper::toProfileState)
            .retry()
    }


    private object ProfileStateMapper {
        fun toProfileState(state: DataSourceState<UserInfo>): DataState<UserProfile> {
            val isLoading = state.isLoading
            val userInfo = state.data
            // A null user info yields a null profile, so loading or empty states are still
            // emitted.
            val profile = userInfo
                ?.let { data -> UserProfile(data, StringResolver2.DefaultStrings) }
            return DataState(isLoading, profile)
        }
    }
}
